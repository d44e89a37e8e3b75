/*
 * Wraps a callback as a Kotlin Function1 for calendar cells: invoke casts its argument to
 * LocalDate, rejects null, passes it to the wrapped callback and returns Unit.
 */
package app.ui2;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class DateClickWrapper implements Function1 {
    final Function1 onDateSelected;

    DateClickWrapper(Function1 function1) {
        onDateSelected = function1;
    }

    public final void onDateClick(LocalDate it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onDateSelected.invoke(it);
    }

    @Override
    public Object invoke(Object o) {
        onDateClick((LocalDate) o);
        return Unit.INSTANCE;
    }
}
