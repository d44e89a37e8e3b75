/*
 * An immutable Parcelable holding four strings. The parcel writes and reads them in one fixed
 * order, so both sides must change together. A second constructor fills in defaults by bit mask.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an alert dialog shows: an optional title, the message and the two button labels. Handed to
 * AlertDialogFragment in its arguments.
 */
public final class AlertDetails implements Parcelable {
    private final String title;
    private final String message;
    private final String confirmLabel;
    private final String cancelLabel;

    public AlertDetails(String title, String message, String confirmLabel, String cancelLabel) {
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
    }

    /**
     * The defaults form: each set bit of mask leaves that argument at its default (no title, "OK",
     * "Cancel").
     */
    public AlertDetails(String title, String message, String confirmLabel, String cancelLabel, int mask, Object marker) {
        // Bit 1 clears the title, bit 4 gives "OK" and bit 8 gives "Cancel"; the message is always
        // kept. For example, mask 12 keeps the title and message and takes both default labels.
        this((mask & 1) != 0 ? null : title, message, (mask & 4) != 0 ? "OK" : confirmLabel, (mask & 8) != 0 ? "Cancel" : cancelLabel);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is title, message, confirm label, cancel label, and createFromParcel reads
        // in that same order; null strings survive the round trip.
        out.writeString(title);
        out.writeString(message);
        out.writeString(confirmLabel);
        out.writeString(cancelLabel);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a parcel.
     */
    public static final Creator<AlertDetails> CREATOR = new Creator<AlertDetails>() {
        @Override
        public AlertDetails createFromParcel(Parcel in) {
            return new AlertDetails(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AlertDetails[] newArray(int size) {
            return new AlertDetails[size];
        }
    };
}
