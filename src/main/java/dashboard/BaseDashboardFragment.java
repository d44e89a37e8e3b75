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

import s9.a_2;

import w9.f_2;

import y9.b_2;
import y9.c_2;
import y9.d_2;

/**
 * Base for the dashboard fragment that supplies a wrapped context and layout inflater and runs
 * member injection once when attached.
 */
public abstract class BaseDashboardFragment extends Fragment implements b_2, TraceFieldInterface {
    private ContextWrapper contextWrapper;
    private boolean usesHiltContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseDashboardFragment() {
    }

    public Trace trace;

    /**
     * Stores the trace handed in by the tracing agent; any exception is swallowed.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            Trace _nr_trace = trace;
            this.trace = _nr_trace;
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the context only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.usesHiltContext = a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check, because the wrapper stays tied
        // to the first one.
        boolean inValidContext = this.contextWrapper == null || f_2.d(this.contextWrapper) == activity;
        c_2.c(inValidContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Returns null while detached unless the Hilt context flag was set earlier.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater Q0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.Q0(savedInstanceState);
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }

    @Override
    public final Object e() {
        return this.getComponentManager().e();
    }

    // Lazily creates the component manager once, guarded by a lock.
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Flag is set before injecting, so a second attach never injects again, even if the first
     * inject threw.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) this.e()).inject((DashboardFragment) d_2.a(this));
        }

    }

    @Override
    protected void e1() {
        super.e1();
    }

    @Override
    protected void f1() {
        super.f1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
