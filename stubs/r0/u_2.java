// Stand-in for androidx.core.app.NotificationCompat.Builder (androidx.core, an AAR; renamed r0.u_2):
// P = the notification holding icon/when/deleteIntent/vibrate/defaults/flags, e/f = content title/text,
// h = content intent, C = category, F = visibility, m = priority, Q = silent, n = showWhen, l = number,
// w = group key, x = group summary, M = group alert behaviour, J = shortcut id, E = color, b = actions.
// b() builds a real android.app.Notification through the framework Notification.Builder.
package r0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import java.util.ArrayList;

public class u_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public Notification P = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent h;
    public String C;
    public int F;
    public int m;
    public boolean Q;
    public boolean n = true;
    public int l;
    public String w;
    public boolean x;
    public int M;
    public String J;
    public int E;
    public ArrayList<NotificationAction> b = new ArrayList<>();
    private final Context context;
    private final String channelId;
    private H_2 style;

    public u_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        P.when = System.currentTimeMillis();
        P.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** limitCharSequenceLength(text). */
    public static CharSequence d(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** setFlag(mask, value). */
    public void f(int mask, boolean value) {
        if (value) {
            P.flags |= mask;
        } else {
            P.flags &= ~mask;
        }
    }

    /** setDefaults(defaults). */
    public u_2 e(int defaults) {
        P.defaults = defaults;
        return this;
    }

    /** setStyle(style). */
    public u_2 j(H_2 style) {
        this.style = style;
        return this;
    }

    /** build(). */
    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(P.when)
                .setShowWhen(n)
                .setSmallIcon(P.icon, P.iconLevel)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(h)
                .setDeleteIntent(P.deleteIntent)
                .setNumber(l)
                .setCategory(C)
                .setVisibility(F)
                .setPriority(m)
                .setColor(E)
                .setGroup(w)
                .setGroupSummary(x)
                .setGroupAlertBehavior(M)
                .setShortcutId(J)
                .setDefaults(P.defaults)
                .setVibrate(P.vibrate)
                .setSound(P.sound, P.audioAttributes)
                .setFlag(P.flags, true)
                .setSilent(Q);
        for (NotificationAction action : b) {
            builder.addAction(action.action);
        }
        if (style != null) {
            builder.setStyle(style.toAndroidStyle());
        }
        return builder.build();
    }
}
