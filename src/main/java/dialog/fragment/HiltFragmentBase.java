/*
 * Sets up dependency injection for AlertDialogFragment. On attach it builds a context wrapper
 * once, then gets a FragmentInjector from the component and injects the fragment a single time.
 * getContext and the layout inflater return wrapped contexts so lookups reach the fragment's
 * component, and the default view model factory is wrapped for Hilt. The component manager is
 * created on first use and shared afterwards.
 */
package dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base fragment that wraps its context for Hilt and injects itself on attach.
 */
public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    public Trace _nr_trace;
    // Holds a cached wrapper Context. It is created on the first call to onAttach or getContext.
    private ContextWrapper contextWrapper;
    // When set, getContext() keeps returning the wrapper after super.getContext() is null.
    private boolean usesActivityContext;
    // Guards lazy creation of componentManager.
    private final Object componentLock = new Object();
    /**
     * The field is volatile so that the double-checked read in componentManager sees a fully built
     * manager from any thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * The flag is set before injection runs, so a second onAttach call does not inject again.
     */
    private boolean injected = false;

    HiltFragmentBase() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A repeated attach is allowed only to the same activity as the cached wrapper; any other
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple"
                + " times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesActivityContext) {
            return null;
        }
        // Calling initContextWrapper here builds the wrapper if getContext is reached before
        // onAttach has run.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so it uses a context wrapping this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context as the wrapper, and only on first
            // creation, so it does not change afterwards.
            usesActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so Hilt can create the view models. For
        // AlertDialogFragment, ViewModelFactorySupplier reaches this method.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is an override point; componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the Fragment if it has not already been injected.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement FragmentInjector, or
            // if this object is not an AlertDialogFragment.
            final FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.inject((AlertDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
