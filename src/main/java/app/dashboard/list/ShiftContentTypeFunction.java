package app.dashboard.list;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Content type of a grid item; all items share the same (null) type. */
public final class ShiftContentTypeFunction extends Lambda implements Function1 {
    final List $items;

    public ShiftContentTypeFunction(List items) {
        super(1);
        this.$items = items;
    }

    /**
     * The list read bounds-checks the index. Returning null puts every card in one content type,
     * so composed cards can be reused for any other card.
     */
    public final Object invoke(int index) {
        this.$items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
