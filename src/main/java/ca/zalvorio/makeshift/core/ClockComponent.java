/*
 * Hands each supported screen, fragment, view or binder a CalendarClock through static helper
 * calls, with one overload per target type. Every call builds a new CalendarClock around the
 * AppClock that MakeShiftApp.getClock returns at that moment, so no two targets share one. A
 * target injected before updateClockFromLocation replaces the app clock keeps the clock of the old
 * zone.
 */
package ca.zalvorio.makeshift.core;

import app.availability2.AvailabilityRequestBinder;
import app.availability2.AvailabilityTimeRange;
import app.availability5.AvailabilityFieldBinder;
import app.calendar3.PresenterInjector;
import availability.RepeatingAvailabilityBinder;
import availability.RepeatingAvailabilityFragment;
import app.calendar3.ScheduleFragment;
import app.roster.util.CalendarClock;
import app.timeclock.FieldSetterHelper;
import app.timeclock.TimeClockFragment;
import ca.zalvorio.makeshift.component.calendar.CalendarAdapter2;
import ca.zalvorio.makeshift.component.calendar.CalendarAdapterAccessor;
import ca.zalvorio.makeshift.component.calendar.DayActivity;
import ca.zalvorio.makeshift.component.calendar.DayActivityAccessor;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendarAccessor;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityActivity;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityActivityAccessor;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

/**
 * The older component that screens and request bodies ask to inject themselves
 * (MakeShiftApp.getAppComponent().inject(this)): each gets a CalendarClock on the app clock.
 */
public class ClockComponent {

    private CalendarClock calendarClock() {
        // Not cached: each call wraps whatever clock is current, so a later zone change reaches
        // only targets injected after it.
        return new CalendarClock(MakeShiftApp.getClock());
    }

    /**
     * Overloads are picked by the target's static type, so a new target type needs its own method
     * here.
     */
    public void inject(AvailabilityTimeRange target) {
        AvailabilityRequestBinder.injectComponent(target, calendarClock());
    }

    public void inject(TimeClockFragment target) {
        FieldSetterHelper.assignField(target, calendarClock());
    }

    public void inject(ScheduleFragment target) {
        PresenterInjector.setPresenter(target, calendarClock());
    }

    public void inject(MakeShiftCalendar target) {
        // MakeShiftCalendar calls this from its constructor.
        MakeShiftCalendarAccessor.setCalendarListener(target, calendarClock());
    }

    public void inject(DayActivity target) {
        // Goes through DayActivityAccessor because DayActivity's clock field is package-private.
        DayActivityAccessor.setCalendarFactory(target, calendarClock());
    }

    public void inject(CalendarAdapter2 target) {
        CalendarAdapterAccessor.setAvailabilityListener(target, calendarClock());
    }

    public void inject(AvailabilitySetupDialogFragment target) {
        AvailabilityFieldBinder.bindHost(target, calendarClock());
    }

    public void inject(AvailabilityActivity target) {
        AvailabilityActivityAccessor.setClock(target, calendarClock());
    }

    public void inject(RepeatingAvailabilityFragment target) {
        RepeatingAvailabilityBinder.setFormatter(target, calendarClock());
    }
}
