package app.schedule.sync;

import ca.zalvorio.makeshift.api.calls.getscheduleshares.ScheduleSharesResponseBody;
import ca.zalvorio.makeshift.data.ScheduleShare;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server body is a bare JSON array, and this wraps it in a ScheduleSharesResponseBody so the
 * fetcher can call getScheduleShares().
 */
public class ScheduleSharesDeserializer extends JsonDeserializer<ScheduleSharesResponseBody> {

    @Override
    public ScheduleSharesResponseBody deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {

        // Instantiate a Jackson object mapper to convert the JSON tree into an array of
        // schedule shares.
        ObjectMapper mapper = new ObjectMapper();

        // The whole array is read into a tree first, then converted, so the parser ends past the
        // array.
        JsonNode jsonNode = jp.readValueAsTree();

        // Convert the JSON response to an array and enter it into the response body.
        ScheduleSharesResponseBody body = new ScheduleSharesResponseBody();
        // A fresh mapper carries none of the outer mapper's settings, so ScheduleShare binding
        // follows default Jackson rules here.
        ScheduleShare[] scheduleSharesArray = mapper.convertValue(
                jsonNode,
                ScheduleShare[].class);
        // A JSON null converts to a null array; it becomes an empty list so callers never get
        // null. Arrays.asList is fixed-size, so the list cannot be added to or removed from.
        List<ScheduleShare> scheduleShares = scheduleSharesArray != null ? Arrays.asList(scheduleSharesArray) : new ArrayList<ScheduleShare>();
        body.setScheduleShares(scheduleShares);
        return body;
    }
}
