package com.evnotro.conversation_notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notifications.ChatNotificationManager;

import java.util.ArrayList;

/**
 * Receives the delete intent of a chat notification or card that the user dismissed, and drops
 * its tags from the prepared posts and the store.
 */
public final class ChatNotificationDismissal extends BroadcastReceiver {
    public static final String EXTRA_TAGS = "lets_notification_tags";
    public static int requestCode = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
        if (tags != null) {
            new ChatNotificationManager(context).replaceNotifications(tags, false);
        }
    }
}
