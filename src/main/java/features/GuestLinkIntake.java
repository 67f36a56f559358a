package features;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The guest-link intake bridge (MainActivity.guestLinkIntake): links that arrive as intents wait in
 * the intake (see intents.GuestLinkIntents); Dart reads the oldest with peekPending, acknowledges it
 * with ackPending {id}, and hears on the event channel when something is waiting.
 */
public final class GuestLinkIntake implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /** Guards the intake file: the intake tasks and GuestLinkIntents take it to read or write. */
    public static final Object lock = new Object();
    /** While true, the intake tasks refuse to run and Dart gets unavailable. */
    public static boolean closed;
    /** Intake tasks run one at a time, off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context app;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MethodChannel channel;
    public final EventChannel eventChannel;
    public EventChannel.EventSink events;
    public volatile boolean destroyed;

    public GuestLinkIntake(Context context, io.flutter.plugin.common.BinaryMessenger messenger) {
        this.app = context.getApplicationContext();
        this.channel = new MethodChannel(messenger, "lets.app/guest_link_intake");
        this.eventChannel = new EventChannel(messenger, "lets.app/guest_link_intake/events");
        channel.setMethodCallHandler(this);
        eventChannel.setStreamHandler(this);
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("peekPending") || call.method.equals("ackPending")) {
            executor.execute(new app.tasks.TaskRunnable(this, call, (String) call.argument("id"), result));
        } else {
            result.notImplemented();
        }
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        this.events = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        this.events = null;
    }
}
