/*
 * Jackson nests the map under user_setting, so two flags become {"user_setting": {"a": true, "b":
 * false}}.
 */
package app.settingflags;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Setting flags (PUT api/v3/user_setting) under the "user_setting" key, one entry a flag.
 */
public class UserSettingFlagsBody {
  @JsonProperty("user_setting")
  private Map<String, Boolean> mFlags;

  public UserSettingFlagsBody(Map<String, Boolean> flags) {
    this.mFlags = flags;
  }
}
