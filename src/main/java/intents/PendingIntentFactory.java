package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evnotro.conversation_notifications.ChatNotificationDismissal;

import java.util.ArrayList;
import java.util.List;

/**
 * Delete intents of chat notifications and cards: a broadcast to ChatNotificationDismissal with
 * the tags that the dismissed notification showed.
 */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    /** mask is the default-arguments mask of the call sites; no argument is defaulted here. */
    public static PendingIntent create(Context context, List tags, int mask) {
        return PendingIntent.getBroadcast(context, ChatNotificationDismissal.requestCode, intentFor(context, tags), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static PendingIntent find(Context context, List tags) {
        return PendingIntent.getBroadcast(context, ChatNotificationDismissal.requestCode, intentFor(context, tags), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent intentFor(Context context, List tags) {
        // The tags are also the intent's data, so each tag list gets its own PendingIntent.
        return new Intent(context, ChatNotificationDismissal.class)
                .setData(Uri.fromParts("lets-dismissal", TextUtils.join("\n", tags), null))
                .putStringArrayListExtra(ChatNotificationDismissal.EXTRA_TAGS, new ArrayList<String>(tags));
    }
}
