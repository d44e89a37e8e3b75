/*
 * Draws a text tooltip over a ShapeDrawable built from an ArrowShape, with white centered text
 * capped at 150 dp wide. The constructor sets padding that keeps a 20 dp band free on the arrow
 * side, and setVerticalFlip moves that band between bottom and top. Each size change stores the
 * new width and height and rebuilds the drawable at those bounds, and onDraw paints it beneath the
 * text. hideAfterDelay and scheduleHide post a task that sets the view GONE.
 */
package app.roster.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drawable.ArrowShape;

import app.roster.util.AppUtils;

public abstract class TooltipView extends TextView {

    /**
     * Rebuilt by updateArrowDrawable and read by onDraw, so it is assigned in onSizeChanged when
     * the view gets a size different from the previous one.
     */
    private ShapeDrawable arrowDrawable;

    private ArrowShape arrowShape = new ArrowShape(true);

    /**
     * Last size passed to onSizeChanged, used as the drawable bounds.
     */
    private int width;
    private int height;

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Height is forced to wrap content only when the current layout params are
        // RelativeLayout.LayoutParams; otherwise they are left as they are.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams currentLayoutParam = (RelativeLayout.LayoutParams) getLayoutParams();
            currentLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 5 dp on three sides and 20 dp at the bottom, the same values setVerticalFlip(false)
        // applies.
        int padding = (int) AppUtils.dpToPx(5);
        setPadding(padding, padding, padding, (int) AppUtils.dpToPx(20));
        setTextColor(getResources().getColor(android.R.color.white));
        setMaxWidth((int) AppUtils.dpToPx(150));
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the drawable at the current view size. The existing shape is reused, so
     * left-arrow or flip settings made earlier are carried over.
     */
    private void updateArrowDrawable() {
        arrowDrawable = new ShapeDrawable(arrowShape);
        // Bounds span the whole view, so the arrow shape is laid out across both the text area and
        // the padding.
        arrowDrawable.setBounds(0, 0, width, height);
        arrowDrawable.getPaint().setColor(getResources().getColor(2131100369));
    }

    public void scheduleHide() {
        // 7000 ms, i.e. seven seconds.
        hideAfterDelay(7000);
    }

    public void hideAfterDelay(long delayMillis) {
        // Each call posts its own task and earlier ones are not cancelled, so the first task to
        // run hides the view.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, delayMillis);
    }

    public int getRightOffsetMargin() {
        return (int) AppUtils.dpToPx(10);
    }

    public int getTopOffsetMargin() {
        return (int) AppUtils.dpToPx(13);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text is painted on top of the shape.
        arrowDrawable.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A change in either width or height rebuilds the arrow.
        if (w != oldw || h != oldh) {
            width = w;
            height = h;
            updateArrowDrawable();
        }
    }

    public void setIsLeftArrow(boolean isLeftArrow) {
        // Changes only the shared arrowShape; the drawable wrapping that same shape object is not
        // rebuilt here.
        arrowShape.setLeftArrow(isLeftArrow);
    }

    public void setVerticalFlip(boolean flipArrow) {
        arrowShape.setVerticalFlip(flipArrow);
        int padding = (int) AppUtils.dpToPx(5);
        // For example, flipArrow true gives padding left 5, top 20, right 5 and bottom 5 dp,
        // moving the 20 dp band to the top.
        if (flipArrow) {
            setPadding(padding,(int) AppUtils.dpToPx(20),  padding, padding);
        }
        else {
            setPadding(padding, padding, padding, (int) AppUtils.dpToPx(20));
        }
    }
}
