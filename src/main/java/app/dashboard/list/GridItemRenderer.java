/*
 * Draws one cell of a shift grid. invoke unboxes its four generic arguments and passes them to
 * renderItem, which takes the shift at the given index and draws it with QualeMex. The click
 * handler it passes is a NotificationClickAction built from the shared onCardClicked and that
 * shift. That handler is kept between passes and rebuilt only when z is true or g() returns
 * Composer.a.a().
 */
package app.dashboard.list;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.model.ShiftUiState;

import dashboard.card.QualeMexKt;

import java.util.List;

import kotlin.Unit;

/**
 * Four-argument grid item content that renders one QualeMex per index.
 */
public final class GridItemRenderer extends Lambda implements Function4 {
    final List shifts;
    final Function1 onCardClicked;

    public GridItemRenderer(List list, Function1 function1) {
        super(4);
        this.shifts = list;
        this.onCardClicked = function1;
    }

    /**
     * The scope gets flag 4 or 2 and the index gets 32 or 16, each only when the matching bits of
     * $changed (6 or 48) are still zero. Bits the caller already set are kept unchanged.
     */
    public final void renderItem(LazyGridItemScope $this$items, int index, Composer $composer, int $changed) {
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.T($this$items) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.i(index) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal exactly 146 and u() is also true.
        // Any other combination draws the card again.
        if (($dirty & 147) == 146 && $composer.u()) {
            $composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(699646206, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)");
            }
            // index must lie within shifts; an index outside the list throws from List.get before
            // anything is drawn.
            final ShiftUiState shift = (ShiftUiState) this.shifts.get(index);
            $composer.U(-1159751903);
            $composer.U(1902251980);
            boolean z = $composer.T(this.onCardClicked) | $composer.l(shift);
            Object next = $composer.g();
            if (z || next == Composer.a.a()) {
                Function1 function1 = this.onCardClicked;
                next = new NotificationClickAction(function1, shift);
                $composer.L(next);
            }
            Function0 onClick = (Function0) next;
            $composer.J();
            QualeMexKt.QualeMex(shift, onClick, $composer, 0, 0);
            $composer.J();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
