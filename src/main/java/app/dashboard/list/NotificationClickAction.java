/*
 * Adapts a card click into one call of onCardClicked with the shift's calendar selection date.
 * invoke runs invokeClick and returns Unit, so the object fits where a Function0 is expected.
 */
package app.dashboard.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.ShiftUiState;

import kotlin.Unit;

final class NotificationClickAction implements Function0 {
    final Function1 onCardClicked;
    final ShiftUiState shift;

    NotificationClickAction(Function1 onCardClicked, ShiftUiState shiftUiState) {
        this.onCardClicked = onCardClicked;
        this.shift = shiftUiState;
    }

    public final void invokeClick() {
        this.onCardClicked.invoke(this.shift.getCalendarSelectionDate());
    }

    @Override
    public Object invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }
}
