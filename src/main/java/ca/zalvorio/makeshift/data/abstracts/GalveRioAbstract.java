/*
 * Adds Jackson binding to the Shift type: the JSON key user_notes feeds an abstract setter, and
 * unknown keys are skipped.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.Shift;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class GalveRioAbstract extends Shift
{
  @JsonProperty("user_notes")
  public abstract void setUserNotes(String userNotes);
}
