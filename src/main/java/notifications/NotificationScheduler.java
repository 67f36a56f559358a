package notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.notifications.ChatNotificationManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import app.tasks.DispatchRunnable;

/**
 * Schedules NotificationStore.dispatchNext on the main thread. Only the latest scheduled work of a
 * package runs (DispatchRunnable kind 12 checks pendingWork), so several saves in a row dispatch
 * once.
 */
public final class NotificationScheduler {
    public static final Map<String, Runnable> pendingWork = new HashMap<>();
    public final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    public final void schedule() {
        Ref.ObjectRef work = new Ref.ObjectRef();
        work.element = new DispatchRunnable(this, work, 12);
        synchronized (ChatNotificationManager.lock) {
            pendingWork.put(this.context.getPackageName(), (Runnable) work.element);
        }
        new Handler(Looper.getMainLooper()).post((Runnable) work.element);
    }
}
