/*
 * Gives the grid an item type per index: invoke unboxes the index, reads that element so an
 * out-of-range index throws, and returns null.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemTypeLambda extends Lambda implements Function1 {
    final List items;

    public ItemTypeLambda(List list) {
        super(1);
        items = list;
    }

    public final Object itemType(int index) {
        items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return itemType(((Number) o).intValue());
    }
}
