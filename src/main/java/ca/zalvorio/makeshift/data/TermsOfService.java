/*
 * Holds the two timestamps of a terms-of-service JSON payload, both parsed by the date-time
 * deserializer. Unknown keys are ignored, and a field absent from the JSON stays null.
 */
package ca.zalvorio.makeshift.data;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TermsOfService {
    @JsonProperty("last_updated_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public Date lastUpdatedAt;

    @JsonProperty("accepted_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public Date acceptedAt;
}
