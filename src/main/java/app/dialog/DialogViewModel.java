package app.dialog;

import app.alert.AlertDetails;
import app.core.SingleLiveEvent;

import Ya.f_2;

/**
 * Holds the current alert details and emits one-shot dialog actions.
 */
public final class DialogViewModel extends androidx.lifecycle.N_2 {
    private final Ya.w_2 resultState;
    private final Ya.K_2 result;
    private final SingleLiveEvent events;

    public DialogViewModel() {
        // Starts with no alert details until setState is called.
        Ya.w_2 mutableState = Ya.M_2.a(null);
        this.resultState = mutableState;
        // result is a read-only view of resultState, so only setState can change it.
        this.result = f_2.c(mutableState);
        this.events = new SingleLiveEvent();
    }

    public final SingleLiveEvent getEvents() {
        return this.events;
    }

    public final Ya.K_2 getResult() {
        return this.result;
    }

    /**
     * Sent through the single event stream so each action is handled once.
     */
    public final void confirm() {
        this.events.j(DialogAction.CONFIRM);
    }

    public final void dismiss() {
        this.events.j(DialogAction.DISMISS);
    }

    public final void setState(AlertDetails alertDetails) {
        this.resultState.setValue(alertDetails);
    }
}
