/*
 * Base fragment that lazily builds a Hilt component manager and injects its dependencies the first
 * time it attaches. Both onAttach overloads wrap the host context, then call injectOnce, which
 * casts the component to ComponentInjector and passes this fragment to it as a SettingsFragment.
 * getContext and onGetLayoutInflater return contexts wrapped for the component, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's factory. The
 * fragment also keeps a trace object set through _nr_setTrace.
 */
package settings;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
	private ContextWrapper contextWrapper;
	private boolean hasParentContext;
	/**
	 * Volatile so the double-checked creation in componentManager publishes a fully built manager
	 * to other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	public Trace trace;
	/**
	 * Guards injectOnce so that attaching a second time does not inject again.
	 */
	private boolean injected = false;

	InjectableFragment() {
	}

	private void ensureContext() {
		if (this.contextWrapper == null) {
			// hasParentContext records whether the getContext fix is disabled; if it is,
			// getContext keeps returning the wrapper even after super.getContext() becomes null.
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when the fragment is attached to a different activity from the one its existing
		// wrapper was built for.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContext();
		this.injectOnce();
	}

	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContext();
		this.injectOnce();
	}

	public Context getContext() {
		if (super.getContext() == null && !this.hasParentContext) {
			return null;
		} else {
			this.ensureContext();
			return this.contextWrapper;
		}
	}

	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get a context wrapped for its component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void _nr_setTrace(Trace nr_trace) {
		try {
			this.trace = nr_trace;
		} catch (Exception e) {
		}

	}

	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	public void onStart() {
		super.onStart();
	}

	public final FragmentComponentManager componentManager() {
		// The first check skips the lock once the manager exists; the second, inside the lock,
		// stops two threads from both creating one.
		if (this.componentManager == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	public void onStop() {
		super.onStop();
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectOnce() {
		if (!this.injected) {
			// The unchecked cast requires the concrete fragment to be a SettingsFragment.
			this.injected = true;
			((ComponentInjector)this.generatedComponent()).inject(UnsafeCasts.<SettingsFragment>unsafeCast(this));
		}

	}
}
