package ca.zalvorio.makeshift.schedulesection.availability;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A one-row list of equal-width cells scrolled sideways (the availability screen's day strip).
 * nextX is the scroll offset the next layout shows; scroller runs flings and animated scrolls. The
 * position listener hears of the first shown cell while the user scrolls, and of the scroll state
 * (0 idle, 1 touched, 2 settling).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public interface OnPositionChangeListener {
        void onPositionChanged(int position, int offset, int offsetPixels);

        void onScrollStateChanged(int scrollState, int position);
    }

    public int nextX;
    public Scroller scroller;
    private int currentX;
    private int reportedX;
    private int cellWidth;
    private int scrollState;
    private ListAdapter adapter;
    private OnPositionChangeListener positionListener;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                setScrollState(1);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX(), 0, 0);
                setScrollState(2);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = firstPosition() + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setOnScrollListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    /** Scrolls so that the strip starts at x pixels, with an animation or at once. */
    public void scrollToOffset(int x, boolean animate) {
        scroller.forceFinished(true);
        if (animate) {
            scroller.startScroll(currentX, 0, x - currentX, 0);
            setScrollState(2);
        } else {
            nextX = x;
        }
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        scrollToOffset(position * cellWidth, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            setScrollState(0);
        }
        return handled;
    }

    private int firstPosition() {
        return cellWidth == 0 ? 0 : currentX / cellWidth;
    }

    private int maxX() {
        return adapter == null ? 0 : Math.max(0, adapter.getCount() * cellWidth - getWidth());
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (positionListener != null) {
                positionListener.onScrollStateChanged(state, firstPosition());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        removeAllViewsInLayout();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (cellWidth == 0) {
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            cellWidth = Math.max(1, first.getMeasuredWidth());
        }
        currentX = Math.max(0, Math.min(nextX, maxX()));
        nextX = currentX;
        int position = firstPosition();
        int height = bottom - top;
        for (int x = position * cellWidth - currentX; x < getWidth() && position < adapter.getCount(); x += cellWidth, position++) {
            View child = adapter.getView(position, null, this);
            addViewInLayout(child, -1, new LayoutParams(cellWidth, height), true);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + cellWidth, height);
        }
        // Only a scroll the user drives (touch, fling or animation) is reported; a jump set by
        // scrollToOffset without animation is the caller's own.
        if (positionListener != null && scrollState != 0 && currentX != reportedX) {
            reportedX = currentX;
            positionListener.onPositionChanged(firstPosition(), currentX % cellWidth, currentX);
        }
        if (!scroller.isFinished()) {
            post(this::requestLayout);
        } else if (scrollState == 2) {
            setScrollState(0);
        }
    }
}
