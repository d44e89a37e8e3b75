/*
 * Holds plural resource ids for the dashboard's shift title and subtitle and for the weekly
 * summary captions.
 */
package dashboard;

public abstract class DashboardResourceIds {
   public static final int titleResId;
   public static final int subtitleResId;
   // The weekly summary's "left" captions (res/values/plurals.xml).
   public static final int primaryCaption = ca.zalvorio.makeshift.R.plurals.dashboard_summary_shifts_left;
   public static final int secondaryCaption = ca.zalvorio.makeshift.R.plurals.dashboard_summary_hours_left;

   static {
      // Assigned in the static block, so these ids are set when the class first loads.
      titleResId = R.plurals.dashboard_shifts_title;
      subtitleResId = R.plurals.dashboard_shifts_subtitle;
   }
}
