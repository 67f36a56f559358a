// Stand-in for com.google.firebase.messaging.FcmBroadcastProcessor (Firebase Messaging, as messaging.BroadcastProcessor):
// hands the intent to the app's own receivers.
package messaging;

import android.content.Context;
import android.content.Intent;

public final class BroadcastProcessor {
    private final Context context;

    public BroadcastProcessor(Context context) {
        this.context = context;
    }

    public void process(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
