/*
 * Each abstract inject overload takes one activity class; the added interfaces let this same
 * component serve as login injector, view model factory source and fragment component builder.
 */
package components;

import app.login.injection.LoginActivityInjector;

import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.schedule.activity.PeopleWorkingActivity;
import ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** One activity's component: injects the activity and gives its view models and fragments theirs. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent, LoginActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * Overloads resolve on the static type, so the caller must hold a MainActivity reference, not
     * a plain Activity, to reach this method.
     */
    public abstract void inject(MainActivity mainActivity);

    public abstract void inject(PeopleWorkingActivity peopleWorkingActivity);

    public abstract void inject(AgreementActivity agreementActivity);
}
