/*
 * Compares values recursively: lists by size and then element by element, maps by size and then
 * each key's value, and anything else, arrays included, through Objects.deepEquals.
 */
package app.messages;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Equality of channel message values: lists, maps and arrays by content, all else by equals. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static boolean deepEquals(Object a, Object b) {
        if (a instanceof List && b instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                if (!deepEquals(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> left = (Map<?, ?>) a;
            Map<?, ?> right = (Map<?, ?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                // containsKey is checked because get returns null both for a missing key and for a
                // key mapped to null.
                if (!right.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        // Arrays compare by content here; a List compared with a non-List also falls through to
        // equals.
        return Objects.deepEquals(a, b);
    }
}
