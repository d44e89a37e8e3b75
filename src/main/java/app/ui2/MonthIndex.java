/*
 * Holds static month arithmetic for the pager: toMonths turns years into months and monthOffset
 * subtracts half a span, e.g. toMonths(10) is 120 and monthOffset(Y, 10) is Y − 5.
 */
package app.ui2;

public final class MonthIndex {
    private static int lastHalf;
    public static final MonthIndex INSTANCE = new MonthIndex();
    public static final int pageCount;

    static {
        pageCount = 8;
    }

    private MonthIndex() {
    }

    public final int monthIndexOf(int month, int monthCount) {
        lastHalf = monthCount / 2;
        return ((monthCount / 2) * 12) + month + -1;
    }

    public final int monthOffset(int offset, int monthCount) {
        lastHalf = monthCount / 2;
        return offset - (monthCount / 2);
    }

    public final int toMonths(int $this$months) {
        return $this$months * 12;
    }
}
