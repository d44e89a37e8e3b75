/*
 * Fills the top-left quarter of the shape's bounds, from the origin to half the width and half the
 * height; a 40 by 60 cell gets a 20 by 30 rectangle.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.RectShape;

/**
 * The top of the left half of a calendar day cell, used with SecondSliceShape for a third colour.
 */
public class FirstSliceShape extends RectShape {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(0.0f, 0.0f, getWidth() / 2.0f, getHeight() / 2.0f, paint);
    }
}
