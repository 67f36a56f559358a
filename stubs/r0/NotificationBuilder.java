// Stand-in for androidx.core.app.NotificationCompat.Builder under the invented name r0.NotificationBuilder
// (the same class as r0.u_2 under other names); alertOnce is the builder's silent flag. build() builds a
// real android.app.Notification through the framework Notification.Builder.
package r0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import java.util.ArrayList;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public int number;
    public boolean showWhen = true;
    public int color;
    public int priority;
    public String category;
    public int visibility;
    public String groupKey;
    public boolean groupSummary;
    public int groupAlertBehavior;
    public boolean alertOnce;
    public PendingIntent contentIntent;
    public CharSequence[] remoteInputHistory;
    public String shortcutId;
    public ArrayList<NotificationAction> actions = new ArrayList<>();
    private final Context context;
    private final String channelId;
    private final Bundle extras = new Bundle();
    private ConversationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
        return this;
    }

    public NotificationBuilder setDefaults(int defaults) {
        notification.defaults = defaults;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        notification.sound = sound;
        notification.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        return this;
    }

    public NotificationBuilder setStyle(ConversationStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder addExtras(Bundle extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
        return this;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setRemoteInputHistory(remoteInputHistory)
                .setNumber(number)
                .setCategory(category)
                .setVisibility(visibility)
                .setPriority(priority)
                .setColor(color)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setGroupAlertBehavior(groupAlertBehavior)
                .setShortcutId(shortcutId)
                .setDefaults(notification.defaults)
                .setVibrate(notification.vibrate)
                .setSound(notification.sound, notification.audioAttributes)
                .setFlag(notification.flags, true)
                .setSilent(alertOnce)
                .addExtras(extras);
        for (NotificationAction action : actions) {
            builder.addAction(action.action);
        }
        if (style != null) {
            builder.setStyle(style.toAndroidStyle());
        }
        return builder.build();
    }
}
