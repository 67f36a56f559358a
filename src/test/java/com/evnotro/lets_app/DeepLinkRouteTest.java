/*
 * Checks how MainActivity turns links in VIEW intents into Dart routes. At start, the route
 * reaches Dart both as setInitialRoute on flutter/navigation and as the answer to initialRoute on
 * lets.app/route. A link arriving later through a new intent is sent as openRoute. A route handed
 * to routeDelivery from a worker thread while the activity is paused is held and sent as
 * restoreRoute on resume. Separately, the manifest's intent filters are checked through
 * PackageManager, and parseDeepLink is checked against a set of malformed links.
 */
package com.evnotro.lets_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links in VIEW intents become routes for Dart: the initial route, openRoute, and routes held for a resumed activity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouteTest {
    static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /**
     * Collects the arguments of every message sent to Dart on the given channel and method, in the
     * order they were sent.
     */
    static List<Object> sent(AppHarness harness, String channel, String method) {
        List<Object> arguments = new ArrayList<>();
        for (DartSide.Sent sent : harness.dart().sent()) {
            if (channel.equals(sent.channel) && method.equals(sent.method)) {
                arguments.add(sent.arguments);
            }
        }
        return arguments;
    }

    @Test
    public void linksBecomeTheInitialRoute() {
        // An https post link on the app's link host becomes a route under /open/testflight that
        // keeps the link's path.
        AppHarness https = AppHarness.start(view("https://deeplinks.example/post/123"));
        assertEquals(List.of("/open/testflight/post/123"), sent(https, "flutter/navigation", "setInitialRoute"));
        assertEquals("/open/testflight/post/123", https.call("lets.app/route", "initialRoute", null).value());
        // A letsapp link keeps its path and query unchanged as the route.
        AppHarness letsapp = AppHarness.start(view("letsapp:/chats/42?x=1"));
        assertEquals(List.of("/chats/42?x=1"), sent(letsapp, "flutter/navigation", "setInitialRoute"));
        assertEquals("/chats/42?x=1", letsapp.call("lets.app/route", "initialRoute", null).value());
    }

    @Test
    public void linksAndTextSharesFromOtherAppsResolveToMainActivity() {
        // resolveActivity answers from the manifest's intent filters, so each of these three
        // intents must be matched by MainActivity, and an https link on any other host must match
        // nothing.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (Intent intent : List.of(view("https://deeplinks.example/post/123"), view("letsapp:/chats/42"),
                new Intent(Intent.ACTION_SEND).setType("text/plain"))) {
            ResolveInfo found = packages.resolveActivity(intent, 0);
            assertEquals(intent.toString(), MainActivity.class.getName(), found == null ? null : found.activityInfo.name);
        }
        assertNull(packages.resolveActivity(view("https://evil.example/post/123"), 0));
    }

    @Test
    public void badLinksGiveNoRoute() {
        // A link under /internal gives no initial route at all.
        AppHarness harness = AppHarness.start(view("letsapp:/internal"));
        assertNull(harness.call("lets.app/route", "initialRoute", null).value());
        // Each is refused: /internal paths, dot segments, percent-escapes, a letsapp link with a
        // host, a foreign host, an id above 4294967295, an id with a leading zero, an unknown
        // section, and a query on an https link.
        for (String link : List.of("letsapp:/internal/keys", "letsapp:/chats/../internal", "letsapp:/chats/./1",
                "letsapp:/chats/%34", "letsapp://host/chats", "https://evil.example/post/1",
                "https://deeplinks.example/story/4294967296", "https://deeplinks.example/post/0123",
                "https://deeplinks.example/secret/1", "https://deeplinks.example/post/1?x=1")) {
            assertNull(link, MainActivity.parseDeepLink(view(link)));
        }
        // 4294967295 is the largest id accepted; one more is refused above.
        assertEquals("/open/testflight/story/4294967295",
                MainActivity.parseDeepLink(view("https://deeplinks.example/story/4294967295")));
    }

    @Test
    public void newIntentSendsOpenRoute() {
        AppHarness harness = AppHarness.start();
        // A new intent on the running activity sends its route as openRoute instead of setting the
        // initial route.
        harness.controller.newIntent(view("letsapp:/chats/7"));
        assertEquals(List.of("/chats/7"), sent(harness, "lets.app/route", "openRoute"));
    }

    @Test
    public void routeArrivingWhilePausedIsDeliveredOnResume() throws InterruptedException {
        AppHarness harness = AppHarness.start();
        // Gives the window focus and then pauses, so the route below arrives while the activity is
        // paused.
        harness.controller.windowFocusChanged(true).pause();
        // Hands the route "/chats/9" and the arg "widget" to routeDelivery from a worker thread,
        // not the main thread.
        Thread worker = new Thread(new app.tasks.ThreeArgRunnable(harness.activity.routeDelivery, "/chats/9", "widget", 7));
        worker.start();
        worker.join();
        // Runs everything posted to the main looper, so the empty check below shows the route is
        // held, not merely still queued.
        AppHarness.idle();
        assertTrue(sent(harness, "lets.app/route", "restoreRoute").isEmpty());
        // After resume and focus, the held route goes out as a map with its route and arg, and
        // pendingRoute is cleared.
        harness.controller.resume().windowFocusChanged(true);
        assertEquals(List.of(Map.of("route", "/chats/9", "arg", "widget")),
                sent(harness, "lets.app/route", "restoreRoute"));
        assertNull(harness.activity.routeDelivery.pendingRoute);
    }
}
