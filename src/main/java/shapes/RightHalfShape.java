/*
 * Fills x from half the width to the full width over the full height; in a 40-wide cell that is x
 * 20 to 40.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.RectShape;

/**
 * The right half of a calendar day cell.
 */
public class RightHalfShape extends RectShape {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(getWidth() / 2.0f, 0.0f, getWidth(), getHeight(), paint);
    }
}
