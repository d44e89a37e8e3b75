/*
 * Holds the dashboard's route string in a public, non-final static field.
 */
package dashboard;

public abstract class DashboardRoutes {
   public static String dashboardRoute = "g4.i";
}
