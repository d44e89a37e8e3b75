/*
 * Strokes a rounded rectangle over a width by height area starting at the origin, with a stroke as
 * wide as the corner radius: a radius of 4 gives a 4-pixel line and 4-pixel corners.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The rounded outline drawn over a selected calendar day cell.
 */
public class HighlightOverlay {

    private final float cornerRadius;
    private final RectF bounds;

    public HighlightOverlay(float cornerRadius, float width, float height) {
        this.cornerRadius = cornerRadius;
        this.bounds = new RectF(0.0f, 0.0f, width, height);
    }

    public void draw(Canvas canvas, Paint paint) {
        // Drawing uses a copy, so the caller's paint keeps its own style and stroke width.
        Paint outline = new Paint(paint);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(cornerRadius);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, outline);
    }
}
