/*
 * Horizontal row of one-letter day buttons, one per weekday of the current locale, that the user
 * toggles to pick days. Each click flips a button's selected state and rebuilds selectedDays as
 * the zero-based positions of the selected buttons. setSelectedWeekdays works the other way: it
 * replaces the list and then marks the buttons. Button size depends on the view's width, so the
 * layout is posted to run later and is redone whenever the spacing changes.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshiftcommon.i18n.Language;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeekdaysPickerView extends LinearLayout {
    private int buttonsPadding;
    /**
     * DayButton views in weekday-symbol order; a button's position in this list is its day index.
     */
    private List dayButtons;
    /**
     * Long indexes into dayButtons of the selected buttons; after a click they are in ascending
     * order.
     */
    private List selectedDays;

    public WeekdaysPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    private void initViews() {
        this.setOrientation(HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL.
        this.setGravity(16);
        this.selectedDays = new ArrayList();
        List<String> weekdayNames = this.getWeekdaySymbols();
        this.dayButtons = new ArrayList();

        for (String dayName : weekdayNames) {
            WeekdaysPickerView.DayButton weekdayView = new WeekdaysPickerView.DayButton(this.getContext());
            WeekdaysPickerView.DayButton.setButtonLabel(weekdayView, dayName);
            this.addView(weekdayView);
            this.dayButtons.add(weekdayView);
            weekdayView.setOnClickListener((view) -> {
                this.toggleDay(view);
            });
        }

        this.scheduleLayout();
    }

    private void toggleDay(View dayView) {
        dayView.setSelected(!dayView.isSelected());
        this.syncSelectedDays();
    }

    private void layoutButtons() {
        int children = this.dayButtons.size();
        // Example: width 700, seven buttons and padding 10 give 700 - 6*10 = 640, and 640 / 7 = 91
        // px per square button; the remainder is dropped.
        int availableWidth = this.getWidth() - (children - 1) * this.buttonsPadding;
        int buttonSize = availableWidth / children;

        for(int i = 0; i < this.dayButtons.size(); ++i) {
            // The last button gets no right margin, so padding falls only between buttons.
            int margin = i < this.dayButtons.size() - 1 ? this.buttonsPadding : 0;
            LayoutParams lp = new LayoutParams(buttonSize, buttonSize, 1.0F);
            lp.setMargins(0, 0, margin, 0);
            ((View)this.dayButtons.get(i)).setLayoutParams(lp);
        }

    }

    /**
     * Clears every button first, then selects each index in selectedDays. An index at or beyond
     * the button count throws IndexOutOfBoundsException.
     */
    private void updateButtonStates() {
        Iterator i = this.dayButtons.iterator();

        while(i.hasNext()) {
            WeekdaysPickerView.DayButton view = (WeekdaysPickerView.DayButton)i.next();
            view.setSelected(false);
        }

        i = this.selectedDays.iterator();

        while(i.hasNext()) {
            Long dayIndex = (Long)i.next();
            ((View)this.dayButtons.get(dayIndex.intValue())).setSelected(true);
        }

    }

    // One-letter labels; the first entry of getShortWeekdays() is empty
    private List<String> getWeekdaySymbols() {
        List<String> symbols = new ArrayList();
        DateFormatSymbols dfs = DateFormatSymbols.getInstance(Language.currentLocale());

        for (String day : dfs.getShortWeekdays()) {
            // The array follows Calendar's day constants, Sunday first, so day index 0 is Sunday
            // in every locale. Two days that share a first letter get the same label.
            if (day.length() > 0) {
                symbols.add(day.substring(0, 1));
            }
        }

        return symbols;
    }

    private void syncSelectedDays() {
        this.selectedDays.clear();
        Iterator i = this.dayButtons.iterator();

        // The index counts every button, selected or not, so it is the button's position from 0.
        for(long dayIndex = 0L; i.hasNext(); ++dayIndex) {
            WeekdaysPickerView.DayButton button = (WeekdaysPickerView.DayButton)i.next();
            if (button.isSelected()) {
                this.selectedDays.add(dayIndex);
            }
        }

    }

    public void scheduleLayout() {
        // Deferred with post rather than run now, because getWidth returns 0 before the first
        // layout.
        this.post(() -> {
            this.layoutButtons();
        });
    }

    public List<Long> getSelectedWeekdays() {
        // Returns the internal list itself, so it changes on later clicks.
        return this.selectedDays;
    }

    public void setButtonsPadding(int buttonsPadding) {
        this.buttonsPadding = buttonsPadding;
        this.scheduleLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Iterator iterator = this.dayButtons.iterator();

        while(iterator.hasNext()) {
            WeekdaysPickerView.DayButton dayButton = (WeekdaysPickerView.DayButton)iterator.next();
            dayButton.setEnabled(enabled);
        }

    }

    public void setSelectedWeekdays(List<Long> selectedDays) {
        this.selectedDays.clear();
        // Copies the caller's values, so later changes to the argument do not reach this view; a
        // null list throws.
        this.selectedDays.addAll(selectedDays);
        this.updateButtonStates();
    }

    private class DayButton extends AppCompatTextView {
        private DayButton(Context context) {
            super(context);
        }

        /**
         * Sets the label by calling initButton on the given button.
         */
        static void setButtonLabel(WeekdaysPickerView.DayButton view, String text) {
            view.initButton(text);
        }

        private void initButton(String text) {
            this.setText(text);
            this.setGravity(17);
            // Goes through the overridden setSelected, so the unselected background and text color
            // are applied on creation.
            this.setSelected(false);
        }

        @Override
        public void setSelected(boolean selected) {
            // The framework state is set first, then the background and text color are chosen to
            // match it.
            super.setSelected(selected);
            if (selected) {
                this.setBackgroundResource(R.drawable.weekday_background_selected);
                this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.weekday_selected_text));
            } else {
                this.setBackgroundResource(R.drawable.weekday_background);
                this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.highlight));
            }

        }
    }
}
