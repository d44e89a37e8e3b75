/*
 * Extends BaseRowAnimation with an expand animation that grows the expanding view from zero to its
 * target height and scrolls the list to a chosen position on every frame. The start and end dates
 * are only stored for callers to read back.
 */
package app.roster.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

import java.util.Date;

public class ExpandingListAnimation extends BaseRowAnimation {
    private Date startDate;
    private Date endDate;
    private final ListView listView;
    /**
     * Stays 0 unless setScrollPosition is called before the animation runs.
     */
    private int scrollPosition;

    public ExpandingListAnimation(View indicator, View handle, ViewGroup container, View customHeader, Date startDate, ListView listView, Date endDate) {
        super(indicator, handle, container, customHeader);
        this.startDate = startDate;
        this.listView = listView;
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setScrollPosition(int position) {
        scrollPosition = position;
    }

    @Override
    protected Animation createExpandAnimation() {
        return new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height is targetHeight times the interpolated fraction, so a target of 400 at
                // 0.25 gives 100; at exactly 1 it switches to WRAP_CONTENT, so the view can keep
                // resizing with its content afterwards.
                expandingView.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                expandingView.requestLayout();
                // Scrolling on each frame keeps the growing row in view while the heights below it
                // shift.
                listView.smoothScrollToPosition(scrollPosition);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
    }
}
