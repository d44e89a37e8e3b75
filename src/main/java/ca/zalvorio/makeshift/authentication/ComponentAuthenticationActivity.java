/*
 * Base activity that adds Hilt dependency injection to an authentication screen. The constructor
 * registers a context-available listener, which injects the activity through the generated
 * component. It injects only the first time the callback runs. The component manager is built
 * lazily and shared by that injection, generatedComponent and onCreate. In onCreate the
 * saved-state holder is taken from the manager and given default view-model extras when it reports
 * invalid. onDestroy clears it again. The view-model factory is wrapped so Hilt can create view
 * models for this activity.
 */
package ca.zalvorio.makeshift.authentication;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ca.zalvorio.authentication.AuthenticationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.login.injection.LoginActivityInjector;

public abstract class ComponentAuthenticationActivity extends AuthenticationActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unsynchronized first check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set only by onCreate, and only when the application is a GeneratedComponentManagerHolder;
     * onDestroy clears it.
     */
    private SavedStateHandleHolder releasableComponent;
    /**
     * Guards injectLoginActivity, so a context that becomes available again does not inject a
     * second time.
     */
    private boolean loginRequested = false;

    /**
     * The listener has to be registered before onCreate, because that is where ComponentActivity
     * dispatches context-available callbacks.
     */
    ComponentAuthenticationActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        ComponentAuthenticationActivity.this.injectLoginActivity();
                    }
                }
        );
    }

    private void injectOnCreate() {
        if (this.getApplication() instanceof GeneratedComponentManagerHolder) {
            SavedStateHandleHolder manager = this.componentManager().getSavedStateHandleHolder();
            this.releasableComponent = manager;
            // Only an invalid holder receives the activity's default view-model creation extras; a
            // valid one keeps what it has.
            if (manager.isInvalid()) {
                this.releasableComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which it falls back to for view
        // models it does not create itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context callback has already injected and
        // the component manager exists.
        this.injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application is not a GeneratedComponentManagerHolder, because nothing was
        // acquired then.
        if (this.releasableComponent != null) {
            this.releasableComponent.clear();
        }

    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Called at most once per activity, from the locked branch of componentManager; a subclass can
     * override it to supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectLoginActivity() {
        if (!this.loginRequested) {
            // The flag is set before the cast and inject call that follow it, and those treat this
            // activity as a LoginActivity through LoginActivityInjector.
            this.loginRequested = true;
            ((LoginActivityInjector)this.generatedComponent()).inject(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }
}
