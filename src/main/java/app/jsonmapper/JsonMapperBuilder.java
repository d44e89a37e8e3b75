/*
 * Each build() call returns a new ObjectMapper with only two reading features changed; writing
 * keeps Jackson's defaults. Without these features, an unmodelled field would throw
 * UnrecognizedPropertyException, and an empty string in place of an object would throw a mismatch
 * error.
 */
package app.jsonmapper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Builds the Jackson mapper of the JSON:API client: fields the app does not model are skipped,
 * and an empty string reads as a null object.
 */
public class JsonMapperBuilder {
    public ObjectMapper build() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        return mapper;
    }
}
