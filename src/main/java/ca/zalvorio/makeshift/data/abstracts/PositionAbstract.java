/*
 * Binds the JSON department_id key to setDepartmentId and ignores unknown keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PositionAbstract {

    @JsonProperty("department_id")
    public abstract void setDepartmentId(long departmentId);
}
