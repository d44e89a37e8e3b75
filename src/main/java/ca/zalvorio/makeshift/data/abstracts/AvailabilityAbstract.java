/*
 * Sends Jackson deserialization of this type through AvailabilityDeserializer; the class declares
 * no members.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.AvailabilityDeserializer;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=AvailabilityDeserializer.class)
public abstract class AvailabilityAbstract {
}
