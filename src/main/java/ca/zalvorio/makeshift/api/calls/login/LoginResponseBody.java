/*
 * Holds a login reply that Jackson fills from JSON: an authentication token, a refresh token and a
 * numeric user id, each bound to its JSON key by an annotated setter and read through a plain
 * getter. JSON keys with no setter are skipped instead of failing deserialization.
 */
package ca.zalvorio.makeshift.api.calls.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseBody {

    private String mAuthToken;
    private String mRefreshToken;
    /**
     * Stays 0 when the reply has no "id" key, because a long field defaults to zero.
     */
    private long mUserId;

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public long getUserId() {
        return mUserId;
    }

    @JsonProperty("authentication_token")
    public void setAuthToken(String authToken) {
        this.mAuthToken = authToken;
    }

    @JsonProperty("refresh_token")
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    @JsonProperty("id")
    public void setUserId(long userId) {
        this.mUserId = userId;
    }

}
