package ca.zalvorio.makeshift.authentication;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ca.zalvorio.authentication.AuthenticationActivity;

import contextaware.OnContextAvailableListener;

import viewmodels.ViewModelProviders;

import managers.ComponentManager;
import managers.ReleasableComponent;

import components.ComponentHolder;
import components.GeneratedComponentHolder;

import app.login.injection.LoginActivityInjector;

public abstract class ComponentAuthenticationActivity extends AuthenticationActivity implements GeneratedComponentHolder {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private ReleasableComponent releasableComponent;
    private boolean loginRequested = false;

    /**
     * The listener is registered in the constructor so injection runs as soon as a context becomes
     * available.
     */
    ComponentAuthenticationActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.O(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        ComponentAuthenticationActivity.this.injectLoginActivity();
                    }
                }
        );
    }

    private void injectOnCreate() {
        if (this.getApplication() instanceof GeneratedComponentHolder) {
            ReleasableComponent manager = this.getComponentManager().acquire();
            this.releasableComponent = manager;
            if (manager.isAttachable()) {
                this.releasableComponent.attach(this.o());
            }
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProviders.factoryFor(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate. The acquired component is released in onDestroy.
        this.injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application is not a GeneratedComponentHolder, because nothing was
        // acquired then.
        if (this.releasableComponent != null) {
            this.releasableComponent.release();
        }

    }

    // Created lazily with double-checked locking
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectLoginActivity() {
        // The flag makes injection happen at most once, even if the listener fires again.
        if (!this.loginRequested) {
            this.loginRequested = true;
            ((LoginActivityInjector)this.generatedComponent()).inject((LoginActivity) ComponentHolder.get(this));
        }
    }
}
