/*
 * Draws one calendar grid cell: for an index it reads the CalendarButtonUiState at that list
 * position and draws a calendar button in the shared colour. The click handler is a remembered
 * DateClickWrapper around onDateSelected, rebuilt only when that callback changes, so later passes
 * over the same cell reuse one wrapper.
 */
package app.ui2;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import calendar.CalendarButtonKt;
import calendar.CalendarButtonUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RenderItemLambda extends Lambda implements Function4 {
    final List items;
    final long color;
    final Function1 onDateSelected;

    public RenderItemLambda(List list, long l, Function1 l_) {
        super(4);
        items = list;
        color = l;
        onDateSelected = l_;
    }

    public final void renderItem(LazyGridItemScope $this$items, int index, Composer composer, int changed) {
        int $dirty;
        // The scope's slot is filled only when the caller left it at zero, with 4 for a changed
        // scope and 2 for an unchanged one; index uses 32 or 16 in the next slot.
        if ((changed & 6) == 0) {
            $dirty = (composer.changed($this$items) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the mask test finds bit 0 clear and no parameter marked changed, and the
        // composer reports that skipping is allowed.
        if (($dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1229287273, $dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
            }
            // The element at index must be a CalendarButtonUiState, or the cast throws
            // ClassCastException.
            CalendarButtonUiState state = (CalendarButtonUiState) items.get(index);
            composer.startReplaceGroup(1574688763);
            long color2 = color;
            composer.startReplaceGroup(466442066);
            boolean invalid$iv = composer.changed(onDateSelected);
            Object value$iv = composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new DateClickWrapper(onDateSelected);
                composer.updateRememberedValue(value$iv);
            }
            Function1 onClick = (Function1) value$iv;
            composer.endReplaceGroup();
            CalendarButtonKt.calendarButton(null, null, state, color2, onClick, composer, 0, 3);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
