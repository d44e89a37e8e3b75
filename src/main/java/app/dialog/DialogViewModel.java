/*
 * Dialog state holder: setState puts alert details into a state flow that starts at null and is
 * exposed read-only, while button handlers post a DialogAction to a single live event.
 */
package app.dialog;

import app.alert.AlertDetails;
import app.core.SingleLiveEvent;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DialogViewModel extends androidx.lifecycle.ViewModel {
    private final MutableStateFlow resultState;
    private final StateFlow result;
    private final SingleLiveEvent events;

    public DialogViewModel() {
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
        this.resultState = mutableState;
        // Callers get a read-only view, so only setState can change the value.
        this.result = FlowKt.asStateFlow(mutableState);
        this.events = new SingleLiveEvent();
    }

    public final SingleLiveEvent getEvents() {
        return this.events;
    }

    public final StateFlow getResult() {
        return this.result;
    }

    public final void onConfirmClicked() {
        // Confirm and dismiss share one event stream, told apart by the DialogAction value.
        this.events.setValue(DialogAction.CONFIRM);
    }

    public final void onDismissClicked() {
        this.events.setValue(DialogAction.DISMISS);
    }

    public final void setState(AlertDetails alertDetails) {
        this.resultState.setValue(alertDetails);
    }
}
