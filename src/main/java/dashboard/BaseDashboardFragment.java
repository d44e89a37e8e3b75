/*
 * Supplies the Hilt injection setup for DashboardFragment. On attach it wraps the host context in
 * a component-aware ContextWrapper and injects the fragment once through its DashboardInjector
 * component. getContext and onGetLayoutInflater then hand out that wrapped context, so lookups and
 * inflated views resolve against the fragment's component. ViewModel creation is routed through
 * Hilt's fragment factory. The component manager is created lazily and shared; injectIfNeeded
 * reaches it through generatedComponent. The trace passed through TraceFieldInterface is kept in a
 * public field.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseDashboardFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    private boolean usesHiltContext;
    /**
     * Volatile so the unlocked first check in componentManager sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag limits injection to once per
     * instance.
     */
    private boolean injected = false;

    BaseDashboardFragment() {
    }

    public Trace trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        // Stores the trace handed in through TraceFieldInterface in the public trace field.
        try {
            Trace _nr_trace = trace;
            this.trace = _nr_trace;
        } catch (Exception e) {
        }
    }

    private void ensureContextWrapper() {
        // The wrapper is built only once and keeps the first host context, which is why
        // onAttach(Activity) checks that a later attach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, or on a re-attach to the same
        // activity; attaching to a different activity fails the state check.
        boolean inValidContext = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(inValidContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and the flag is false; otherwise it
        // returns the cached wrapper, creating it if needed.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment see a context tied to its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Lazily creates the component manager once, guarded by a lock.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so a nested call made during injection does not
            // inject again.
            this.injected = true;
            ((DashboardInjector) this.generatedComponent()).inject((DashboardFragment) UnsafeCasts.unsafeCast(this));
        }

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
        // Hilt's fragment factory is given the framework default as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
