/*
 * Declares one inject method for the application object and, through its interfaces, entry points
 * that return the retained-component builder and the fragment getContext fix flag.
 */
package components;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component (core.AppComponent builds it): it injects MakeShiftApp and builds
 * the retained component each activity's component hangs from.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Takes the application object itself, whose injected fields it writes.
     */
    public abstract void inject(MakeShiftApp makeShiftApp);
}
