/*
 * Static helpers that forward the maximum horizontal scroll, the maximum vertical scroll, and a
 * source view with an int child id to an AccessibilityRecord unchanged; none keep state.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordUtils {
    public static void setMaxScrollX(AccessibilityRecord record, int dimem) {
        record.setMaxScrollX(dimem);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int dimem) {
        record.setMaxScrollY(dimem);
    }

    public static void setSource(AccessibilityRecord record, View view, int i) {
        record.setSource(view, i);
    }
}
