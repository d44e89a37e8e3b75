/*
 * Bundles the dashboard's use cases behind one interface, so a caller holding a single object can
 * reach the current-shift, notification, MiviNixUseCase, weekly-summary, exchange, announcement
 * and upcoming-shift use cases through one getter each.
 */
package shift.usecases;

import app.dashboard.AnnouncementUseCase;
import app.dashboard.MiviNixUseCase;
import app.dashboard.ExchangeLoader;
import app.dashboard.NotificationListUseCase;
import app.dashboard.ShiftLoader;
import app.dashboard.UpcomingShiftsUseCase;
import app.dashboard.WeeklySummaryUseCase;

public interface ShiftUseCases {

  ShiftLoader getCurrentShift();

  NotificationListUseCase getNotifications();

  MiviNixUseCase getZenvaVan();

  WeeklySummaryUseCase getWeeklySummary();

  ExchangeLoader getExchanges();

  AnnouncementUseCase getAnnouncements();

  UpcomingShiftsUseCase getUpcomingShifts();
}
