/*
 * Implements the use-case bundle by storing seven use cases given at construction and returning
 * each from its getter. Nothing is created or replaced later, so every call to a getter returns
 * the same instance, shared by all callers.
 */
package shift.usecases;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.AnnouncementUseCase;
import app.dashboard.MiviNixUseCase;
import app.dashboard.ExchangeLoader;
import app.dashboard.NotificationListUseCase;
import app.dashboard.ShiftLoader;
import app.dashboard.UpcomingShiftsUseCase;
import app.dashboard.WeeklySummaryUseCase;

public final class ShiftUseCasesImpl implements ShiftUseCases {

  /**
   * All seven fields are final and set once in the constructor; each getter simply exposes one of
   * them.
   */
  private final ShiftLoader currentShiftUseCase;
  private final NotificationListUseCase notificationsUseCase;
  private final AnnouncementUseCase announcementsUseCase;
  private final UpcomingShiftsUseCase upcomingShiftsUseCase;
  private final MiviNixUseCase zenvaVanUseCase;
  private final ExchangeLoader exchangesUseCase;
  private final WeeklySummaryUseCase weeklySummaryUseCase;

  /**
   * Parameter order differs from the interface's getter order; because all seven types are
   * distinct, passing arguments in the wrong order fails to compile rather than mixing them up.
   */
  public ShiftUseCasesImpl(ShiftLoader getCurrentShiftUseCase,
                           NotificationListUseCase getNotificationsUseCase,
                           AnnouncementUseCase getAnnouncementsUseCase,
                           UpcomingShiftsUseCase getUpcomingShiftsUseCase,
                           MiviNixUseCase getZenvaVanUseCase,
                           ExchangeLoader getExchangesUseCase,
                           WeeklySummaryUseCase getWeeklySummaryUseCase) {
    // Every argument is checked before any field is assigned, so a null anywhere throws and no
    // partly built instance escapes.
    Intrinsics.checkNotNullParameter(getCurrentShiftUseCase, "getCurrentShiftUseCase");
    Intrinsics.checkNotNullParameter(getNotificationsUseCase, "getNotificationsUseCase");
    Intrinsics.checkNotNullParameter(getAnnouncementsUseCase, "getAnnouncementsUseCase");
    Intrinsics.checkNotNullParameter(getUpcomingShiftsUseCase, "getUpcomingShiftsUseCase");
    Intrinsics.checkNotNullParameter(getZenvaVanUseCase, "getZenvaVanUseCase");
    Intrinsics.checkNotNullParameter(getExchangesUseCase, "getExchangesUseCase");
    Intrinsics.checkNotNullParameter(getWeeklySummaryUseCase, "getWeeklySummaryUseCase");
    this.currentShiftUseCase = getCurrentShiftUseCase;
    this.notificationsUseCase = getNotificationsUseCase;
    this.announcementsUseCase = getAnnouncementsUseCase;
    this.upcomingShiftsUseCase = getUpcomingShiftsUseCase;
    this.zenvaVanUseCase = getZenvaVanUseCase;
    this.exchangesUseCase = getExchangesUseCase;
    this.weeklySummaryUseCase = getWeeklySummaryUseCase;
  }

  /**
   * Hands back the stored instance itself, so callers share its state.
   */
  @Override
  public WeeklySummaryUseCase getWeeklySummary() {
    return weeklySummaryUseCase;
  }

  @Override
  public ShiftLoader getCurrentShift() {
    return currentShiftUseCase;
  }

  @Override
  public NotificationListUseCase getNotifications() {
    return notificationsUseCase;
  }

  /**
   * Returns the MiviNixUseCase stored from the getZenvaVanUseCase argument.
   */
  @Override
  public MiviNixUseCase getZenvaVan() {
    return zenvaVanUseCase;
  }

  @Override
  public AnnouncementUseCase getAnnouncements() {
    return announcementsUseCase;
  }

  @Override
  public UpcomingShiftsUseCase getUpcomingShifts() {
    return upcomingShiftsUseCase;
  }

  @Override
  public ExchangeLoader getExchanges() {
    return exchangesUseCase;
  }

}
