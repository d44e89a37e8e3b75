/*
 * Adapts the two-argument key function to the grid's one-argument key lookup by fetching the item
 * at the index and passing both along.
 */
package app.dashboard.list;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Maps a grid index to the key of the item at that index. */
public final class ShiftItemKeyFunction extends Lambda implements Function1 {
    final Function2 $tmp0;
    final List $items;

    public ShiftItemKeyFunction(Function2 keyFunction, List items) {
        super(1);
        this.$tmp0 = keyFunction;
        this.$items = items;
    }

    /**
     * An index outside the list makes List.get throw before the key function runs.
     */
    public final Object invoke(int index) {
        return this.$tmp0.invoke(Integer.valueOf(index), this.$items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
