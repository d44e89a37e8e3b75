/*
 * Captures twelve values in public final fields and, when n is called, passes them together with
 * n's own two arguments to makeShiftCalendar, returning its result. No field is changed after
 * construction.
 */
package app.ui2;

import Bb.e_2;

import C.C_2;

import Ia.p_2;

import Va.O_2;

import W.l_2;

import androidx.compose.ui.d_2;

import java.util.Map;

public final class ComposeLambda implements p_2 {
    public final d_2 modifier;
    public final int mask;
    public final C_2 style;
    public final O_2 colors;
    public final p_2 content;
    public final e_2 start;
    public final e_2 end;
    public final int flags;
    public final long duration;
    public final Map extras;
    public final int width;
    public final int height;

    /**
     * Each value is stored by reference, so the extras map is shared with the caller and later
     * changes to it show up in the next call to n.
     */
    public ComposeLambda(d_2 modifier, int mask, C_2 style, O_2 colors, p_2 content,
                         e_2 start, e_2 end, int flags, long duration,
                         Map extras, int width, int height) {
        this.modifier = modifier;
        this.mask = mask;
        this.style = style;
        this.colors = colors;
        this.content = content;
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.duration = duration;
        this.extras = extras;
        this.width = width;
        this.height = height;
    }

    // Forwards the captured arguments to the calendar composable
    @Override
    public final Object n(Object composer, Object changed) {
        // The casts throw ClassCastException unless composer is an l_2 and changed is an Integer.
        return MakeShiftCalendarKt.makeShiftCalendar(
                this.modifier, this.mask, this.style, this.colors, this.content,
                this.start, this.end, this.flags, this.duration, this.extras,
                this.width, this.height, (l_2)composer, (Integer)changed);
    }
}
