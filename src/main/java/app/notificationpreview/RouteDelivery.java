package app.notificationpreview;

import android.os.Handler;
import android.os.Looper;

import com.evnotro.lets_app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * MainActivity.routeDelivery: keeps one route (with its argument) handed over from outside the Flutter view
 * and delivers it to Dart as restoreRoute {route, arg} on the route channel once the activity is
 * resumed and has window focus. A delivery Dart does not take (an error, or no handler yet) is
 * tried again at retryAt; MainActivity tries again when it is resumed or gains focus.
 */
public final class RouteDelivery {
    public static final long RETRY_DELAY_MS = 1_000L;
    public final MainActivity activity;
    public final MethodChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String pendingRoute;
    public Object pendingArg;
    /** The activity is resumed. */
    public boolean active;
    /** A new route is waiting: deliver it without waiting for retryAt. */
    public boolean retryRequested;
    public long retryAt;

    public RouteDelivery(MainActivity activity, io.flutter.plugin.common.BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "lets.app/route");
    }

    /** Takes a route from any thread; it replaces a route still pending. */
    public final void put(String route, String arg) {
        handler.post(() -> {
            pendingRoute = route;
            pendingArg = arg;
            retryRequested = true;
            restoreRoute(route, arg);
        });
    }

    /** Delivers the route if the activity is resumed and focused; otherwise it stays pending. */
    public final void restoreRoute(String route, Object arg) {
        if (!active || !activity.hasWindowFocus()) {
            return;
        }
        retryRequested = false;
        // No second delivery while Dart has not answered this one.
        retryAt = Long.MAX_VALUE;
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("route", route);
        arguments.put("arg", arg);
        channel.invokeMethod("restoreRoute", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                if (route.equals(pendingRoute)) {
                    pendingRoute = null;
                    pendingArg = null;
                }
                retryAt = 0L;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                retryLater();
            }

            @Override
            public void notImplemented() {
                retryLater();
            }
        });
    }

    private void retryLater() {
        retryAt = System.currentTimeMillis() + RETRY_DELAY_MS;
        handler.postDelayed(() -> {
            if (pendingRoute != null && System.currentTimeMillis() >= retryAt) {
                restoreRoute(pendingRoute, pendingArg);
            }
        }, RETRY_DELAY_MS);
    }
}
