package components;

import dashboard.DashboardFragment;
import dashboard.DashboardInjector;
import dialog.fragment.AlertDialogFragment;
import dialog.fragment.FragmentInjector;
import fragments.InjectableFragment;
import settings.SettingsFragment;
import widget.InjectableWidget;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** One fragment's component. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent, DashboardInjector, FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint {

    public abstract void inject(DashboardFragment dashboardFragment);

    public abstract void inject(InjectableWidget injectableWidget);

    public abstract void inject(AlertDialogFragment alertDialogFragment);

    public abstract void inject(SettingsFragment settingsFragment);

    public abstract void inject(InjectableFragment injectableFragment);
}
