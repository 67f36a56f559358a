package json;

import io.sentry.JsonObjectReader;
import io.sentry.vendor.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

public final class JsonObjects {
    private JsonObjects() {
    }

    /** The JSON object in text as nested maps and lists, or null when text is not one JSON object. */
    public static Map<String, Object> parseObject(String text) {
        try (JsonObjectReader reader = new JsonObjectReader(new StringReader(text))) {
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                return null;
            }
            Object value = reader.nextObjectOrNull();
            return reader.peek() == JsonToken.END_DOCUMENT ? (Map<String, Object>) value : null;
        } catch (IOException e) {
            return null;
        }
    }
}
