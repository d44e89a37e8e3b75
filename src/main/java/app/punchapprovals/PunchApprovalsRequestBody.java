/*
 * Jackson body that writes the list of punch ids under punch_ids. The list is held as passed in,
 * and a null list is written as null.
 */
package app.punchapprovals;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The punches the user approves (POST api/v3/punches/approvals), by id.
 */
public class PunchApprovalsRequestBody {
  @JsonProperty("punch_ids")
  private List<Long> mPunchIds;

  public PunchApprovalsRequestBody(List<Long> punchIds) {
    this.mPunchIds = punchIds;
  }
}
