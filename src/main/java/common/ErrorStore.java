/*
 * A single static instance owns one MutableLiveData; errorMessage always returns that same object,
 * so any value set reaches all its observers.
 */
package common;

import androidx.lifecycle.MutableLiveData;

/**
 * The last sign-in error message, shared between the sign-in screen and the calls that fail.
 */
public final class ErrorStore {
    public static final ErrorStore instance = new ErrorStore();

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>("");

    private ErrorStore() {
    }

    public MutableLiveData<String> errorMessage() {
        return errorMessage;
    }
}
