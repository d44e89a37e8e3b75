/*
 * Lets BaseDashboardFragment inject a DashboardFragment through its component.
 */
package dashboard;

public interface DashboardInjector {
   void inject(DashboardFragment fragment);
}
