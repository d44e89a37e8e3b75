/*
 * Jackson writes the three annotated private fields under the keys name, email and locale. The
 * class has no getters, so these annotations are the only way the values reach the JSON.
 */
package app.userprofile;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Profile change (PUT api/v3/user): name, email and locale; a null field is left out, so the
 * server keeps its value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserProfileRequestBody {
  @JsonProperty("name")
  private String mName;
  @JsonProperty("email")
  private String mEmail;
  @JsonProperty("locale")
  private String mLocale;

  public UserProfileRequestBody(String name, String email, String locale) {
    this.mName = name;
    this.mEmail = email;
    this.mLocale = locale;
  }
}
