package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dexterous.flutterlocalnotifications.models.NotificationDetails;

import java.util.ArrayList;

/**
 * The launch intents of chat notifications. Each carries a category made from its tag, which
 * ChatNotificationManager.handleSelectIntent requires, and which keeps the PendingIntents of
 * different tags apart.
 */
public final class NotificationIntents {
    private NotificationIntents() {
    }

    public static String categoryFor(String tag, boolean foreground) {
        return (foreground ? "lets.notification.reply|" : "lets.notification.open|") + tag;
    }

    /**
     * The content intent (SELECT_NOTIFICATION) or the quick-reply action's intent
     * (SELECT_FOREGROUND_NOTIFICATION, mutable so that the reply text can be filled in).
     */
    public static PendingIntent createPendingIntent(Context context, NotificationDetails details, boolean action) {
        Intent intent = launchIntent(context, details.tag, action).putExtra("payload", details.payload);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (!action) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        } else if (Build.VERSION.SDK_INT >= 31) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    /**
     * Cancels the tag's content, reply and delete intents, so that they no longer open or dismiss
     * anything.
     */
    public static void unregisterTag(Context context, String tag) {
        ArrayList<PendingIntent> intents = new ArrayList<>();
        intents.add(PendingIntent.getActivity(context, 0, launchIntent(context, tag, false), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        intents.add(PendingIntent.getActivity(context, 0, launchIntent(context, tag, true), PendingIntent.FLAG_NO_CREATE | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0)));
        intents.add(PendingIntentFactory.find(context, java.util.Collections.singletonList(tag)));
        for (PendingIntent pendingIntent : intents) {
            if (pendingIntent != null) {
                pendingIntent.cancel();
            }
        }
    }

    private static Intent launchIntent(Context context, String tag, boolean action) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("launch");
        }
        Intent intent = new Intent(action ? "SELECT_FOREGROUND_NOTIFICATION" : "SELECT_NOTIFICATION")
                .setComponent(launch.getComponent())
                .addCategory(categoryFor(tag, action))
                .putExtra("lets_notification_tag", tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (action) {
            intent.putExtra("actionId", "lets_chat_quick_reply");
        }
        return intent;
    }
}
