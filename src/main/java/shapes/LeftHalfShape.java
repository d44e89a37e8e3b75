/*
 * Fills x from 0 to half the width over the full height; a 40 by 60 cell gets a 20 by 60
 * rectangle.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.RectShape;

/**
 * The left half of a calendar day cell.
 */
public class LeftHalfShape extends RectShape {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(0.0f, 0.0f, getWidth() / 2.0f, getHeight(), paint);
    }
}
