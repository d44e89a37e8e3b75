/*
 * Request body whose two fields Jackson writes as the JSON properties "drop" and "notes".
 */
package app.calendar5;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EventRequestBody {
    @JsonProperty("drop")
    private boolean mDrop;

    @JsonProperty("notes")
    private String mNotes;

    public EventRequestBody (boolean drop, String notes) {
        this.mDrop = drop;
        this.mNotes = notes;
    }
}
