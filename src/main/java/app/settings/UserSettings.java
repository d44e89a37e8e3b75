/*
 * Request body that Jackson writes with accepted_tos nested under user_setting, e.g.
 * {"user_setting":{"accepted_tos":true}}.
 */
package app.settings;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserSettings {
    @JsonProperty("user_setting")
    private TosSetting mUserSetting;

    public UserSettings(boolean acceptedTos) {
        mUserSetting = new TosSetting(acceptedTos);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its UserSettings; Jackson
     * writes its private field because of the annotation.
     */
    private class TosSetting {
        @JsonProperty("accepted_tos")
        private boolean mAcceptedTos;

        public TosSetting(boolean acceptedTos) {
            mAcceptedTos = acceptedTos;
        }
    }

}
