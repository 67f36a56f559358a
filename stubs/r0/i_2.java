// Stand-in for androidx.core.app.NotificationCompat.Action.Builder (androidx.core, an AAR; renamed r0.i_2):
// d = allowGeneratedReplies, h = showsUserInterface, a(input) = addRemoteInput, b() = build. Builds a
// framework Notification.Action.
package r0;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;

public class i_2 {
    /** The extras key under which NotificationCompat keeps showsUserInterface. */
    private static final String EXTRA_SHOWS_USER_INTERFACE = "android.support.action.showsUserInterface";

    public boolean d = true;
    public boolean h = true;
    private final IconCompat icon;
    private final CharSequence title;
    private final PendingIntent intent;
    private final ArrayList<U_2> remoteInputs = new ArrayList<>();

    public i_2(IconCompat icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    /** addRemoteInput(input). */
    public i_2 a(U_2 input) {
        if (input != null) {
            remoteInputs.add(input);
        }
        return this;
    }

    /** build(). */
    public NotificationAction b() {
        Notification.Action.Builder builder = new Notification.Action.Builder(icon == null ? null : icon.toIcon(), title, intent)
                .setAllowGeneratedReplies(d);
        for (U_2 input : remoteInputs) {
            builder.addRemoteInput(input.toAndroidRemoteInput());
        }
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_SHOWS_USER_INTERFACE, h);
        builder.addExtras(extras);
        return new NotificationAction(builder.build());
    }
}
