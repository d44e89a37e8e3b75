/*
 * Turns a card's single-argument callback into a call of onCardClicked with the list and index
 * fixed when the handler was created.
 */
package app.dashboard.list;

import app.ui.card2.ShiftRequestAction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Reports a click on the card at {@code index} together with the whole list. */
final class ShiftItemClickHandler implements Function1 {
    final Function2 $onCardClicked$inlined;
    final List $zenvaVan$inlined;
    final int index;

    ShiftItemClickHandler(Function2 onCardClicked, List zenvaVan, int index) {
        this.$onCardClicked$inlined = onCardClicked;
        this.$zenvaVan$inlined = zenvaVan;
        this.index = index;
    }

    /**
     * The action is only null-checked. Every action reports the same list and index.
     */
    public final void invoke(ShiftRequestAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$onCardClicked$inlined.invoke(this.$zenvaVan$inlined, Integer.valueOf(this.index));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ShiftRequestAction) obj);
        return Unit.INSTANCE;
    }
}
