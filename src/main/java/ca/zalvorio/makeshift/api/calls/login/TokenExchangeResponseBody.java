/*
 * Maps a token-exchange reply from JSON into an authentication token and a user id through
 * Jackson-annotated setters. JSON keys other than the two bound names are ignored.
 */
package ca.zalvorio.makeshift.api.calls.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class TokenExchangeResponseBody {
    public static final int $stable = 8;
    private String authToken;
    private String mAuthToken;
    /**
     * Stays 0 if the reply carries no "id" key.
     */
    private long userId;

    public final String getAuthToken() {
        return this.authToken;
    }

    public final long getUserId() {
        return this.userId;
    }

    @JsonProperty("authentication_token")
    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @JsonProperty("id")
    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
