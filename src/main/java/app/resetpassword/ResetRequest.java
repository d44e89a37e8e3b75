/*
 * Request body for a password reset, serialized by Jackson as one email field.
 */
package app.resetpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResetRequest {
    @JsonProperty("email")
    private String mEmail;

    public ResetRequest(String email) {
        this.mEmail = email;
    }
}
