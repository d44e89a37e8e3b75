/*
 * Sets the CalendarClock on an AvailabilityTimeRange by writing its package-visible component
 * field directly.
 */
package app.availability2;

import app.roster.util.CalendarClock;

public abstract class AvailabilityRequestBinder {
   public static void injectComponent(AvailabilityTimeRange requestBindingComponent, CalendarClock component) {
      requestBindingComponent.component = component;
   }
}
