/*
 * Binds a user account from JSON. String fields such as provider, auth method, token, badge and
 * employee ids go to abstract setters. Job sites arrive both as full JobSite objects and as a list
 * of ids, and the nested push_settings object is read into a PushSettings. Unknown keys are
 * skipped.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.TermsOfService;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class UserAbstract
{
  @JsonProperty("account_provider")
  public abstract void setAccountProvider(String accountProviderId);

  @JsonProperty("allow_account_edit")
  public abstract void setAllowAccountEdit(Boolean allowAccountEdit);

  @JsonProperty("auth_method")
  public abstract void setAuthMethod(String authMethod);

  @JsonProperty("authentication_token")
  public abstract void setAuthentication_token(String authenticationToken);

  @JsonProperty("badge_id")
  public abstract void setBadgeId(String badgeId);

  @JsonProperty("employee_id")
  public abstract void setEmployeeId(String employeeId);

  @JsonProperty("employment_type")
  public abstract void setEmploymentType(String employmentType);

  @JsonProperty("job_sites")
  public abstract void setJobSites(List<JobSite> jobSites);

  @JsonProperty("job_site_ids")
  public abstract void setJobSitesIds(List<Long> jobSitesIds);

  @JsonProperty("phone_number")
  public abstract void setPhoneNumber(String phoneNumber);

  /**
   * Unlike the other keys, tos binds straight to this public field rather than to a setter, so no
   * subclass code runs when it is set.
   */
  @JsonProperty("tos")
  public TermsOfService termsOfService;

  @JsonProperty("push_settings")
  public abstract void setPushSettings(PushSettings pushSettings);
}
