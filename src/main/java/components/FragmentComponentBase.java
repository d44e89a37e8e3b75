/*
 * Five abstract inject overloads, one per fragment class, and five injector interfaces from
 * dashboard, app, dialog and settings code, all met by this single type.
 */
package components;

import dashboard.DashboardFragment;
import dialog.fragment.AlertDialogFragment;
import settings.ChatbotFragment;
import settings.SettingsFragment;
import shifts.ShiftFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** One fragment's component. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, dashboard.DashboardInjector, app.injection.FragmentInjector,
        dialog.fragment.FragmentInjector, settings.ComponentInjector {

    /**
     * Overloads are resolved by static type, so each fragment must be passed as its own class to
     * reach its method.
     */
    public abstract void inject(DashboardFragment dashboardFragment);

    public abstract void inject(ShiftFragment injectableWidget);

    public abstract void inject(AlertDialogFragment alertDialogFragment);

    public abstract void inject(SettingsFragment settingsFragment);

    public abstract void inject(ChatbotFragment injectableFragment);
}
