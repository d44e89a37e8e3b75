/*
 * Holds the sign-in credentials that Jackson serializes as the JSON fields email and password.
 */
package app.auth3;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginRequestBody {
  @JsonProperty("email")
  private String mEmail;
  @JsonProperty("password")
  private String mPassword;

  public LoginRequestBody(String email, String password) {
    this.mEmail = email;
    this.mPassword = password;
  }
}
