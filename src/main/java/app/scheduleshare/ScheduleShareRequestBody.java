/*
 * Jackson writes the private field through its annotation, so the body is one object with an email
 * member.
 */
package app.scheduleshare;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sharing the schedule with someone (POST api/v3/schedule_shares), by email address.
 */
public class ScheduleShareRequestBody {
  @JsonProperty("email")
  private String mEmail;

  public ScheduleShareRequestBody(String email) {
    this.mEmail = email;
  }
}
