/*
 * Nests the four values in a Fields object that Jackson writes under the user key; the phone
 * number goes out as phone_number.
 */
package app.userupdate;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * User change (PUT api/v3/user) under the "user" key; a null field is left out, so the server
 * keeps its value.
 */
public class UserRequestBody {
  @JsonProperty("user")
  private Fields mUser;

  public UserRequestBody(String name, String email, String phoneNumber, String locale) {
    this.mUser = new Fields(name, email, phoneNumber, locale);
  }

  /**
   * NON_NULL is set only on the inner class, so only its fields are dropped. mUser is always set,
   * so four nulls still give {"user":{}}.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private static class Fields {
    @JsonProperty("name")
    private String mName;
    @JsonProperty("email")
    private String mEmail;
    @JsonProperty("phone_number")
    private String mPhoneNumber;
    @JsonProperty("locale")
    private String mLocale;

    Fields(String name, String email, String phoneNumber, String locale) {
      this.mName = name;
      this.mEmail = email;
      this.mPhoneNumber = phoneNumber;
      this.mLocale = locale;
    }
  }
}
