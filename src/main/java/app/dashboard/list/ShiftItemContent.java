/*
 * Per-item composable for the lazy grid. For a given index it reads that element from the list,
 * builds or reuses a click handler bound to the index, and draws an expandable card with it. The
 * handler is kept in a remembered slot and replaced only when the index, the callback or the list
 * changes.
 */
package app.dashboard.list;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.card2.MiviNixExpandableCardKt;
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/** Draws the card of one available shift in the grid. */
public final class ShiftItemContent extends Lambda implements Function4 {
    final List $items;
    final Function2 $onCardClicked$inlined;
    final List $zenvaVan$inlined;

    public ShiftItemContent(List items, Function2 onCardClicked, List zenvaVan) {
        super(4);
        this.$items = items;
        this.$onCardClicked$inlined = onCardClicked;
        this.$zenvaVan$inlined = zenvaVan;
    }

    public final void invoke(LazyGridItemScope lazyGridItemScope, final int index, Composer composer, int $changed) {
        int $dirty;
        // Bits 1-3 hold the item scope and bits 4-6 hold the index. Unset slots are filled by
        // comparing with the previous pass: 4 or 32 means differs, 2 or 16 means same.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(lazyGridItemScope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1229287273, $dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
            }
            // The index comes from a grid declared with items.size() entries over this same list,
            // so it stays within range.
            MiviNixExpandableCardUiState miviNixExpandableCardUiState = (MiviNixExpandableCardUiState) this.$items.get(index);
            composer.U(-1132261471);
            composer.U(1764592149);
            boolean zChanged = composer.changed(this.$onCardClicked$inlined) | composer.changedInstance(this.$zenvaVan$inlined);
            // For the index slot, 16 (same) gives false and 32 (differs) gives true without asking
            // the composer. Any other code, e.g. 64, gives 64 ^ 48 = 112 > 32, so changed(index)
            // decides. The handler is also rebuilt when the callback or the list changed.
            boolean zChangedIndex = ((((($dirty & 112) ^ 48) > 32) && composer.changed(index)) || ($dirty & 48) == 32) | zChanged;
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedIndex || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ShiftItemClickHandler(this.$onCardClicked$inlined, this.$zenvaVan$inlined, index);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.J();
            // The card receives the element and the handler, so a click reports the whole list
            // together with this index.
            MiviNixExpandableCardKt.miviNixExpandableCard(null, miviNixExpandableCardUiState, null, function1, composer, MiviNixExpandableCardUiState.$stable << 3, 5);
            composer.J();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyGridItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
