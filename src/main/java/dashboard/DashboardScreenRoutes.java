/*
 * Holds the dashboard screen's route string, the same value as DashboardRoutes.
 */
package dashboard;

public abstract class DashboardScreenRoutes {
   public static String dashboardScreenRoute = "g4.i";
}
