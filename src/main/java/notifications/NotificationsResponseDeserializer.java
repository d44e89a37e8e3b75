/*
 * Deserializes a notifications response whose JSON is an array of notification objects. The
 * parser's tree is converted by a new ObjectMapper into a Notification array, which is then
 * wrapped in a list on a fresh NotificationsResponseBody.
 */
package notifications;

import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsResponseBody;
import ca.zalvorio.makeshift.data.Notification;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationsResponseDeserializer extends JsonDeserializer<NotificationsResponseBody> {
    @Override
    public NotificationsResponseBody deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        JsonNode node = jsonParser.readValueAsTree();

        ObjectMapper mapper = new ObjectMapper();
        Notification[] notifications = mapper.convertValue(node, Notification[].class);

        NotificationsResponseBody responseBody = new NotificationsResponseBody();
        // A null conversion result becomes an empty ArrayList, so setNotifications never receives
        // null; otherwise Arrays.asList gives a fixed-size view of the array.
        List<Notification> list = notifications!=null ? Arrays.asList(notifications) : new ArrayList<>();
        responseBody.setNotifications(list);
        return responseBody;
    }

}
