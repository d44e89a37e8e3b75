/*
 * Base fragment that hooks into Hilt's fragment component. It creates one FragmentComponentManager
 * lazily. It wraps the fragment's context and layout inflater with a component-aware context. On
 * the first onAttach it injects itself by casting the generated component to FragmentInjector and
 * passing itself as a ChatbotFragment. Each onAttach overload creates the context wrapper before
 * injecting, and the injected flag limits injection to once per instance.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.roster.util.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import settings.ChatbotFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean disableGetContext;
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager.
   */
  private volatile FragmentComponentManager component;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call and keeps it afterwards, which is why
   * onAttach(Activity) can compare it against a later activity.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper; getContext uses it to decide whether to return null while
      // detached.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** @see androidx.fragment.app.Fragment#onGetLayoutInflater(android.os.Bundle) */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated by this fragment resolve
    // through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Creates the component manager for this fragment. */
  protected FragmentComponentManager createComponent() {
    return new FragmentComponentManager(this);
  }

  /**
   * @see InjectableFragment#generatedComponent()
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller that finds no manager under the lock creates
    // one, and later calls return it.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A re-attach must target the activity the existing wrapper was built for; attaching to a
    // different activity fails this check.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second onAttach (either overload) skips injection.
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // This cast is not checked at this call; the injector receives this same fragment as a
      // ChatbotFragment.
      injector.inject(UnsafeCasts.<ChatbotFragment>unsafeCast(this));
    }
  }

  /**
   * @see androidx.fragment.app.Fragment#getContext()
   */
  @Override
  public Context getContext() {
    // While detached and the flag is false, returns null. Before any attach the flag is still
    // false, so it also returns null then.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
