/*
 * Highlights a calendar day cell while a finger is down on the month grid and clears it on
 * release. On ACTION_DOWN it maps the touch point to a grid position, skips positions with no
 * adapter item, and marks the DayCellView inside that child selected; ACTION_UP undoes whichever
 * cell was stored.
 */
package app.calendar3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.calendar.CalendarAdapter;

import calendar.day.DayCellView;

public class GridTouchListener implements View.OnTouchListener {

    private DayCellView selectedCell;
    private GridView gridView;
    private CalendarAdapter calendarAdapter;

    public  GridTouchListener(GridView grid, CalendarAdapter adapter) {
        gridView = grid;
        calendarAdapter = adapter;
    }

    @Override
    public boolean onTouch (View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int index = gridView.pointToPosition((int)event.getX(), (int)event.getY());
                // Positions whose adapter item is null get no highlight.
                if (calendarAdapter.getItem(index) == null) {
                    return false;
                }
                View cell = gridView.getChildAt(index);
                if (cell == null) {
                    break;
                }
                selectedCell = (DayCellView) cell.findViewById(R.id.calendar_row_cell_dayview);
                selectedCell.setSelected(true);
                selectedCell.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (selectedCell != null) {
                    selectedCell.setSelected(false);
                    selectedCell.invalidate();
                    selectedCell = null;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the grid still handles its own taps and
        // item clicks.
        return false;
    }

}
