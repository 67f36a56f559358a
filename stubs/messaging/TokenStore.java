// Stand-in for com.google.firebase.messaging.Store (Firebase Messaging, as messaging.TokenStore): tokens in shared preferences.
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static String tokenKey(String subtype, String senderId) {
        return subtype + "|T|" + senderId + "|*";
    }
}
