/*
 * Builds one ShiftUseCasesImpl from seven dashboard loaders and use cases passed straight through;
 * a fresh object is made on every call, so any sharing depends on how the caller scopes the
 * result.
 */
package dashboarddi;

import app.dashboard.AnnouncementUseCase;
import app.dashboard.ExchangeLoader;
import app.dashboard.MiviNixUseCase;
import app.dashboard.NotificationListUseCase;
import app.dashboard.ShiftLoader;
import app.dashboard.UpcomingShiftsUseCase;
import app.dashboard.WeeklySummaryUseCase;

import shift.usecases.ShiftUseCases;
import shift.usecases.ShiftUseCasesImpl;

public abstract class DashboardUseCasesProvider {
   /**
    * Bundles the dashboard's loaders and use cases behind the one entry point the view model takes.
    */
   public static ShiftUseCases provide(ShiftLoader shiftLoader, NotificationListUseCase notificationListUseCase, AnnouncementUseCase announcementUseCase,
                                       UpcomingShiftsUseCase upcomingShiftsUseCase, MiviNixUseCase miviNixUseCase, ExchangeLoader exchangeLoader,
                                       WeeklySummaryUseCase weeklySummaryUseCase) {
      // Nothing is checked or wrapped here; each argument, even a null, reaches ShiftUseCasesImpl
      // unchanged.
      return new ShiftUseCasesImpl(shiftLoader, notificationListUseCase, announcementUseCase, upcomingShiftsUseCase, miviNixUseCase, exchangeLoader, weeklySummaryUseCase);
   }
}
