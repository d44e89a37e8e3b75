/*
 * Static setters, one per dependency, that write straight into a DashboardFragment's public
 * injected fields.
 */
package dashboard;

import app.core.ScreenTracker;

import session.SessionManager;

public abstract class DashboardInjectors {
   public static void setFirebaseAnalyticsHelper(DashboardFragment instance, ScreenTracker firebaseAnalyticsHelper) {
      instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
   }

   public static void setSessionManager(DashboardFragment instance, SessionManager sessionManager) {
      instance.sessionManager = sessionManager;
   }
}
