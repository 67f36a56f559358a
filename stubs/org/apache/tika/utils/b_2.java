// Stand-in for R8 API outlines placed in Apache Tika's utils package (renamed org.apache.tika.utils.b_2): d(manager)
// looks up the app's "lets_messages" channel, e(id, importance, name) creates a channel.
package org.apache.tika.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class b_2 {
    public static NotificationChannel d(NotificationManager manager) {
        return manager.getNotificationChannel("lets_messages");
    }

    public static NotificationChannel e(String id, int importance, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }
}
