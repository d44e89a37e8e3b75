/*
 * Draws one calendar day cell. DayData is bound through setDayData, which fills per-cell fields:
 * day number, selection, past flag, pending star colours, sub texts and filtered DayColour list.
 * The paints, shape drawables and cell size are static and shared by every cell. onSizeChanged
 * must run initPaints before the first draw. onDraw then recolours those shared paints from the
 * current cell's fields before painting the background, the highlight and the text, so paint
 * colour is only valid during one draw. Whether the compact sub text is used is measured once and
 * then applies to all cells.
 */
package calendar.day;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.roster.util.AppUtils;
import app.roster.util.FontUtils;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import shapes.FirstSliceShape;
import shapes.HighlightOverlay;
import shapes.LeftHalfShape;
import shapes.RightHalfShape;
import shapes.SecondSliceShape;

public class DayCellView extends View {

    /**
     * Set to true by initPaints; until then the shared paints are null and onDraw cannot run.
     */
    private static boolean initialised = false;
    private static Paint backgroundPaint;
    private static HighlightOverlay highlightOverlay;
    private static Paint selectedPaint;
    private static Paint emptyPaint;
    private static ShapeDrawable firstSliceDrawable;
    private static ShapeDrawable secondSliceDrawable;
    private static ShapeDrawable leftHalfDrawable;
    private static ShapeDrawable rightHalfDrawable;
    private static Paint dayNumberPaint;
    private static Paint outOfMonthPaint;
    private static Paint starPaint;
    private static Paint secondStarPaint;
    private static Paint subTextPaint;
    private static TextPaint subTextMeasurePaint;
    /**
     * Three states: null means not yet measured, and once it is set it stays fixed for every cell.
     */
    private static Boolean subTextFits = null;
    /**
     * Cell size including padding, shared by all cells. Every shape bound and text position is
     * derived from it.
     */
    private static int cellWidth;
    private static int cellHeight;
    /**
     * A value of zero or below marks a cell outside the month, which gets only the out-of-month
     * fill.
     */
    private int day;
    private boolean selected = false;
    private boolean currentDay = false;
    private boolean inPast = false;
    private boolean pickedAsBid = false;
    /**
     * Holds colour resource ids, not colour ints. They are resolved with ContextCompat.getColor
     * when a star is painted.
     */
    private List pendingColors = new ArrayList();
    /**
     * DayColour entries after filterColours, kept in DayColour order; that order decides which
     * colour lands in each slice.
     */
    private List colors = new ArrayList();
    private String subText;
    private String compactSubText;

    public DayCellView(Context context) {
        super(context);
    }

    private Paint createPaint(DayColour colour) {
        Paint paint = new Paint();
        paint.setColor(colour.getColorInt());
        return paint;
    }

    /**
     * Splits the cell by colour count. One colour fills the rect, two fill the left and right
     * halves, and three fill two slices plus the right half. Any other count, including zero or
     * more than three, fills with the empty colour.
     */
    private void drawColours(Canvas canvas) {
        switch (this.colors.size()) {
            case 1:
                // A new Paint is created for each colour on every draw.
                canvas.drawRect(0.0f, 0.0f, (float) cellWidth, (float) cellHeight, createPaint((DayColour) this.colors.get(0)));
                return;
            case 2:
                // The drawables are shared, so their paint is overwritten just before each draw.
                leftHalfDrawable.getPaint().set(createPaint((DayColour) this.colors.get(0)));
                leftHalfDrawable.draw(canvas);
                rightHalfDrawable.getPaint().set(createPaint((DayColour) this.colors.get(1)));
                rightHalfDrawable.draw(canvas);
                return;
            case 3:
                firstSliceDrawable.getPaint().set(createPaint((DayColour) this.colors.get(0)));
                firstSliceDrawable.draw(canvas);
                secondSliceDrawable.getPaint().set(createPaint((DayColour) this.colors.get(1)));
                secondSliceDrawable.draw(canvas);
                rightHalfDrawable.getPaint().set(createPaint((DayColour) this.colors.get(2)));
                rightHalfDrawable.draw(canvas);
                return;
            default:
                canvas.drawRect(0.0f, 0.0f, (float) cellWidth, (float) cellHeight, emptyPaint);
                return;
        }
    }

    private void drawDayText(Canvas canvas) {
        float margin = getResources().getDimension(R.dimen.calendar_day_text_margin);
        String dayText = String.valueOf(this.day);
        Rect rect = new Rect();
        dayNumberPaint.getTextBounds(dayText, 0, dayText.length(), rect);
        // The day number is right-aligned at cellWidth minus margin. Subtracting rect.top, which
        // is negative above the baseline, puts the glyph's top at margin from the top edge.
        canvas.drawText(dayText, ((float) cellWidth) - margin, margin - ((float) rect.top), dayNumberPaint);
        if (!this.pendingColors.isEmpty()) {
            Rect starBounds = new Rect();
            starPaint.getTextBounds("*", 0, 1, starBounds);
            canvas.drawText("*", margin, margin - ((float) starBounds.top), starPaint);
            if (this.pendingColors.size() > 1) {
                Rect secondStarBounds = new Rect();
                secondStarPaint.getTextBounds("*", 0, 1, secondStarBounds);
                // The second star is shifted down by its own height, so it sits below the first.
                canvas.drawText("*", margin, (margin - ((float) secondStarBounds.top)) + ((float) secondStarBounds.height()), secondStarPaint);
            }
        }
        String text = this.subText;
        if (text != null) {
            // The compact text is drawn only when subTextFits is true; if it is null or false, the
            // full sub text is drawn. It is aligned to the bottom-right, with margin on both
            // sides.
            canvas.drawText(subTextFits != null && subTextFits.booleanValue() ? this.compactSubText : text, ((float) cellWidth) - margin, ((float) cellHeight) - margin, subTextPaint);
        }
    }

    // Availability is hidden when a shift or time off already colours the day.
    private List filterColours(LinkedHashSet set) {
        // The copy keeps the set's iteration order, so the sorted order from DayData survives the
        // removal.
        ArrayList filtered = new ArrayList(set);
        if (set.contains(DayColour.AVAILABILITY) && (set.contains(DayColour.SCHEDULED_SHIFT) || set.contains(DayColour.TIME_OFF))) {
            filtered.remove(DayColour.AVAILABILITY);
        }
        return filtered;
    }

    /**
     * Because the paints are shared, each draw first resets the text colours to defaults and then
     * applies this cell's state. Without this, one cell's colours would carry over to the next.
     */
    private void applyPaintColours() {
        int textColor = ContextCompat.getColor(MakeShiftApp.instance, R.color.calendar_day_text);
        dayNumberPaint.setColor(textColor);
        subTextPaint.setColor(textColor);

        // A shadow radius of 0 removes any shadow layer from the paint.
        dayNumberPaint.setShadowLayer(0.0f, 1, 1, Color.WHITE);
        subTextPaint.setShadowLayer(0.0f, 1, 1, Color.WHITE);

        // On a coloured cell, text is white, or the old-day colour when the day is past. On an
        // uncoloured past cell only the day number is dimmed, and the sub text keeps the default
        // colour.
        if (this.colors.size() > 0) {
            if (this.inPast) {
                dayNumberPaint.setColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.old_day_text_color));
                subTextPaint.setColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.old_day_text_color));
            } else {
                dayNumberPaint.setColor(Color.WHITE);
                subTextPaint.setColor(Color.WHITE);
            }
        } else if (this.inPast) {
            dayNumberPaint.setColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.old_day_calendar_text));
        }
        if (!this.pendingColors.isEmpty()) {
            // Only the first two pending colours become stars, matching the two stars that
            // drawDayText paints.
            starPaint.setColor(ContextCompat.getColor(MakeShiftApp.instance, ((Integer) this.pendingColors.get(0)).intValue()));
            if (this.pendingColors.size() > 1) {
                secondStarPaint.setColor(ContextCompat.getColor(MakeShiftApp.instance, ((Integer) this.pendingColors.get(1)).intValue()));
            }
        }
        // Typeface 1 is used for the current day and typeface 0 otherwise. The choice is set on
        // each draw.
        dayNumberPaint.setTypeface(this.currentDay ? FontUtils.getTypeface(1) : FontUtils.getTypeface(0));
    }

    // Paints and shapes are shared by all cells and rebuilt when the cell size changes.
    private void initPaints(int width, int height) {
        cellWidth = width;
        cellHeight = height;
        Resources resources = getResources();
        float cornerRadius = resources.getDimension(R.dimen.corner_radius_half);
        // The day number uses 18 dp and the stars 24 dp. The sub text size comes from a dimension
        // resource.
        float dayTextSize = AppUtils.dpToPx(18.0f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(resources.getColor(R.color.calendar_background));
        highlightOverlay = new HighlightOverlay(cornerRadius, (float) cellWidth, (float) cellHeight);
        leftHalfDrawable = new ShapeDrawable(new LeftHalfShape());
        leftHalfDrawable.setBounds(0, 0, cellWidth, cellHeight);
        rightHalfDrawable = new ShapeDrawable(new RightHalfShape());
        rightHalfDrawable.setBounds(0, 0, cellWidth, cellHeight);
        firstSliceDrawable = new ShapeDrawable(new FirstSliceShape());
        firstSliceDrawable.setBounds(0, 0, cellWidth, cellHeight);
        secondSliceDrawable = new ShapeDrawable(new SecondSliceShape());
        secondSliceDrawable.setBounds(0, 0, cellWidth, cellHeight);
        emptyPaint = new Paint();
        emptyPaint.setColor(resources.getColor(R.color.calendar_empty));
        outOfMonthPaint = new Paint();
        outOfMonthPaint.setColor(resources.getColor(R.color.calendar_out_of_month_background));
        selectedPaint = new Paint();
        selectedPaint.setColor(getResources().getColor(R.color.calendar_outline_selected));
        dayNumberPaint = new Paint();
        dayNumberPaint.setTypeface(FontUtils.getTypeface(0));
        dayNumberPaint.setTextSize(dayTextSize);
        dayNumberPaint.setTextAlign(Paint.Align.RIGHT);
        dayNumberPaint.setAntiAlias(true);
        starPaint = new Paint();
        starPaint.setTypeface(FontUtils.getTypeface(1));
        starPaint.setTextSize(AppUtils.dpToPx(24.0f));
        starPaint.setTextAlign(Paint.Align.LEFT);
        starPaint.setAntiAlias(true);
        secondStarPaint = new Paint();
        secondStarPaint.setTypeface(FontUtils.getTypeface(1));
        secondStarPaint.setTextSize(AppUtils.dpToPx(24.0f));
        secondStarPaint.setTextAlign(Paint.Align.LEFT);
        secondStarPaint.setAntiAlias(true);
        subTextPaint = new Paint();
        float subTextSize = getResources().getDimension(R.dimen.calendar_sub_text_size);
        subTextPaint.setTypeface(FontUtils.getTypeface(1));
        subTextPaint.setTextSize(subTextSize);
        subTextPaint.setTextAlign(Paint.Align.RIGHT);
        subTextPaint.setAntiAlias(true);
        // A separate TextPaint copy is used only to measure the sub text width in onSizeChanged.
        subTextMeasurePaint = new TextPaint(subTextPaint);
        initialised = true;
    }

    private void setColours(LinkedHashSet<DayColour> set) {
        this.colors = filterColours(set);
    }

    public void setSubTexts(String subText, String compactSubText) {
        this.subText = subText;
        this.compactSubText = compactSubText;
    }

    public List<DayColour> getColors() {
        return this.colors;
    }

    public int getDay() {
        return this.day;
    }

    public List<Integer> getPendingColors() {
        return this.pendingColors;
    }

    public String getSubText() {
        return this.subText;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells outside the month return early, so no colours, highlight or text are painted on
        // them.
        if (this.day <= 0) {
            canvas.drawRect(0.0f, 0.0f, (float) cellWidth, (float) cellHeight, outOfMonthPaint);
            return;
        }
        // The order matters: shared paints are set first, then the background, then the highlight
        // over it, and the text is drawn last so it stays on top.
        applyPaintColours();
        drawColours(canvas);
        if (this.selected || this.pickedAsBid) {
            highlightOverlay.draw(canvas, selectedPaint);
        }
        drawDayText(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs when width or height changes.
        if (w != oldw || h != oldh) {
            // The cell size includes padding, so every cell with the same size and padding shares
            // one set of paints.
            int paddedWidth = w + getPaddingLeft() + getPaddingRight();
            int paddedHeight = h + getPaddingTop() + getPaddingBottom();
            // Paints and shapes are rebuilt the first time and whenever this cell's padded size
            // differs from the shared size.
            if (!initialised || paddedWidth != cellWidth || paddedHeight != cellHeight) {
                initPaints(paddedWidth, paddedHeight);
            }
            // Decided once for all cells: whether the long sub text gets ellipsized at this width.
            if (subTextFits == null) {
                synchronized (DayCellView.class) {
                    // Only a cell that already has non-empty sub text can set the flag. After that
                    // no later size change measures again.
                    if (subTextFits == null && this.subText != null && !this.subText.isEmpty() && subTextMeasurePaint != null) {
                        float margin = getResources().getDimension(R.dimen.calendar_day_text_margin);
                        String string = getResources().getString(R.string.ellipsis);
                        // The ellipsis string is ellipsized to cellWidth minus 1.5 margins, and
                        // subTextFits is true when the result differs from the original.
                        subTextFits = !TextUtils.ellipsize(string, subTextMeasurePaint, ((float) cellWidth) - (1.5f * margin), TextUtils.TruncateAt.END).toString().equals(string);
                    }
                }
            }
        }
    }

    public final void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayData(DayData dayData) {
        List icons = dayData.getIcons();
        if (!icons.isEmpty()) {
            // Pending colours are replaced on every bind, so a reused cell drops earlier stars.
            this.pendingColors = icons;
        } else {
            this.pendingColors = new ArrayList();
        }
        // A locked day is shown as selected, so it gets the same highlight overlay.
        setSelected(dayData.getSelected().booleanValue() || dayData.isLocked());
        // The in-past flag dims the day's text.
        setInPast(dayData.isInPast());
        // The start label becomes the full sub text and the end label the compact one.
        setSubTexts(dayData.getStartLabel(), dayData.getEndLabel());
        setColours(dayData.getColours());
    }

    public void setInPast(boolean inPast) {
        this.inPast = inPast;
    }

    public final void setPickedAsBid(boolean pickedAsBid) {
        this.pickedAsBid = pickedAsBid;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
