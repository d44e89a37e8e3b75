/*
 * A LinearLayout measured with its width constraint in both directions, so with an exact width its
 * height comes out the same.
 */
package app.calendar3;

import android.content.Context;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
