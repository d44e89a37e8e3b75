/*
 * Binds department JSON keys to setters, keeping the shift type and availability type id lists in
 * public fields.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class DepartmentAbstract {

	/**
	 * Filled by the private setters below from the JSON keys shift_type_ids and
	 * availability_type_ids; each stays null when its key is absent.
	 */
	public List<Long> shift_types_ids;
	public List<Long> availability_types_ids;

    @JsonProperty("location_id")
    public abstract void setLocationId(long locationId);

	@JsonProperty("geofence_radius")
	public abstract void setGeofenceRadius(Integer geofenceRadius);

	@JsonProperty("shift_type_ids")
	private void setShiftTypesIds(List<Long> shift_type_ids) {
		this.shift_types_ids = shift_type_ids;
	}

	@JsonProperty("availability_type_ids")
	private void setAvailabilityTypesIds(List<Long> availability_type_ids) {
		this.availability_types_ids = availability_type_ids;
	}
}
