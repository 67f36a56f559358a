// Stand-in for an R8 API outline placed in the flutter_local_notifications package (renamed
// com.dexterous.flutterlocalnotifications.a_2): p(channel) turns the channel's sound off.
package com.dexterous.flutterlocalnotifications;

import android.app.NotificationChannel;

public final class a_2 {
    public static void p(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
