package dashboard;

/**
 * Compiled resource ids; they are only valid for this build's resource table.
 */
public abstract class DashboardResourceIds {
   public static final int titleResId;
   public static final int subtitleResId;

   static {
      titleResId = 2131755009;
      subtitleResId = 2131755016;
   }
}
