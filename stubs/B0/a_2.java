// Stand-in for an R8 API-level marker call (renamed B0.a_2.v) left before the API-26 NotificationChannel
// outline in the notification builder; like app.shortcut.ShortcutHelper.placeholder() it does nothing.
package B0;

public final class a_2 {
    private a_2() {
    }

    public static void v() {
    }
}
