// Stand-in for com.google.firebase.messaging.Store.Token (Firebase Messaging, as messaging.TokenEntry).
package messaging;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenEntry {
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenEntry(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /** The stored form of a token, or null if it cannot be written. */
    public static String encode(long timestamp, String token, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
