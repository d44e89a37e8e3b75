/*
 * Connects a one-date exception change on a repeating availability to the button that was tapped.
 * When the change lands, the button's updating state is cleared. When a retry is required, the
 * base handling runs first, then the button is cleared and toggled once more.
 */
package app.roster.ui;

import android.app.Activity;

import app.availability.AvailabilityExceptionDialog;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.data.Availability;

class AvailabilityUpdateRequest extends AvailabilityExceptionDialog {

    final AvailabilityButton button;
    final AvailabilityRowView.RepeatingAvailabilityClickListener listener;

    AvailabilityUpdateRequest(AvailabilityRowView.RepeatingAvailabilityClickListener listener, Availability availability, boolean isException, Activity activity, AvailabilityButton button) {
        super(availability, isException, activity);
        this.listener = listener;
        this.button = button;
    }

    @Override
    public void onAvailabilityChanged() {
        button.setUpdating(false);
    }

    @Override
    protected void onRetryRequired() {
        super.onRetryRequired();
        button.setUpdating(false);
        button.toggle();
    }

}
