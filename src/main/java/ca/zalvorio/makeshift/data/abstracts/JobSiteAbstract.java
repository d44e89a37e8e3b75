/*
 * Binds JSON department_id and geofence_radius to setters; the boxed Integer radius can be null,
 * and unknown keys are ignored.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class JobSiteAbstract {

    @JsonProperty("department_id")
    public abstract void setDepartmentId(long departmentId);

	@JsonProperty("geofence_radius")
	public abstract void setGeofenceRadius(Integer geofenceRadius);
}
