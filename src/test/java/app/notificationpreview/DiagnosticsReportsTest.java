/*
 * Checks the diagnostics channel end to end. Before each test a loopback HTTP receiver is started
 * to collect the envelope bodies the error-reporting SDK sends, and the app is pointed at it
 * through application meta-data. Each test switches consent with setConsent, captures events
 * through the static Sentry API, flushes, and then counts or inspects the collected envelopes. The
 * SDK and the receiver are set up per test, so teardown closes the SDK before stopping the server.
 */
package app.notificationpreview;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.evnotro.lets_app.AppHarness;
import com.sun.net.httpserver.HttpServer;

import io.flutter.embedding.engine.dart.DartSide;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.User;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** lets.app/diagnostics: consent-gated, cleaned crash reports sent to a receiver on this machine. */
@RunWith(RobolectricTestRunner.class)
public final class DiagnosticsReportsTest {
    private static final String CHANNEL = "lets.app/diagnostics";

    /** Envelope bodies the receiver got, one string each. */
    private final List<String> envelopes = new CopyOnWriteArrayList<>();
    /**
     * Bound to a free loopback port for each test; startReceiver writes that port into the DSN.
     */
    private HttpServer receiver;

    @Before
    public void startReceiver() throws Exception {
        // Port 0 lets the system choose a free port, so repeated runs don't collide; a backlog of
        // 0 takes the system default.
        receiver = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        receiver.createContext("/", exchange -> {
            InputStream body = exchange.getRequestBody();
            // The SDK may gzip the envelope. Decompressing here keeps the stored string as plain
            // text, because the assertions search it for JSON fragments.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            envelopes.add(new String(body.readAllBytes(), UTF_8));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
        // The app reads its DSN from the application's lets.diagnostics.dsn meta-data.
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        // The package info may carry no meta-data bundle, so one is created before the DSN can be
        // put in.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // The DSN targets the receiver's actual port with project id 1, so envelopes reach only
        // the local server.
        info.metaData.putString("lets.diagnostics.dsn",
                "http://public@127.0.0.1:" + receiver.getAddress().getPort() + "/1");
    }

    @After
    public void stop() {
        // Closing the SDK before stopping the receiver leaves no SDK instance from this test
        // active in the next one, which starts a fresh receiver on a new port.
        Sentry.close();
        receiver.stop(0);
    }

    /**
     * Both keys are always put, even when null; wrongCallsAreRefused shows that a null enabled is
     * answered with invalid_arguments.
     */
    private static DartSide.Reply setConsent(AppHarness app, Boolean enabled, Long revokedAt) {
        Map<String, Object> args = new HashMap<>();
        args.put("enabled", enabled);
        args.put("revokedAt", revokedAt);
        return app.call(CHANNEL, "setConsent", args);
    }

    /** Captures an event with an exception stamped at the given time, then waits for the send. */
    private static SentryEvent capture(long timestamp) {
        SentryEvent event = new SentryEvent(new IllegalStateException("boom"));
        // The timestamp is what the revocation rule compares with revokedAt, so callers can place
        // an event before or after a revocation.
        event.setTimestamp(new Date(timestamp));
        Sentry.captureEvent(event);
        // Waits up to 5 seconds so any envelope has reached the receiver before callers count
        // envelopes.
        Sentry.flush(5000);
        return event;
    }

    @Test
    public void exceptionGoesOutOnlyAfterDartTurnsDiagnosticsOn() {
        AppHarness app = AppHarness.start();
        // With consent off, the capture is dropped: the flush completes and the receiver gets
        // nothing.
        assertEquals(DartSide.Reply.Kind.SUCCESS, setConsent(app, false, null).kind());
        Sentry.captureException(new IllegalStateException("off"));
        Sentry.flush(5000);
        assertEquals(0, envelopes.size());

        assertEquals(DartSide.Reply.Kind.SUCCESS, setConsent(app, true, null).kind());
        Sentry.captureException(new IllegalStateException("on"));
        Sentry.flush(5000);
        assertEquals(1, envelopes.size());
        String[] lines = envelopes.get(0).trim().split("\n");
        assertEquals(3, lines.length); // envelope header, one item header, its payload
        assertTrue(lines[1], lines[1].contains("\"type\":\"event\""));
    }

    @Test
    public void eventThatGoesOutIsCleaned() {
        AppHarness app = AppHarness.start();
        setConsent(app, true, null);
        // The message holds an email address, and the user, tag, extra and server name carry
        // values that the loop below requires to be gone from the payload.
        SentryEvent event = new SentryEvent(new RuntimeException("alice@example.com wrote: hi") {
        });
        User user = new User();
        user.setEmail("alice@example.com");
        event.setUser(user);
        event.setTag("room", "secret-room");
        event.setExtra("draft", "secret-draft");
        event.setServerName("secret-host");
        event.setEnvironment("production");
        Sentry.captureEvent(event);
        Sentry.flush(5000);

        assertEquals(1, envelopes.size());
        // Index 2 is the payload line of the single-item envelope.
        String payload = envelopes.get(0).trim().split("\n")[2];
        // The package prefixes are checked as well, so names from the app's own code must not
        // appear anywhere in the sent payload.
        for (String gone : new String[] {"alice", "secret-", "\"user\"", "\"tags\"", "\"extra\"", "com.evnotro",
                "app.notificationpreview", "production"}) {
            assertFalse(gone + " in " + payload, payload.contains(gone));
        }
        // An anonymous class is no known type; the message is replaced.
        assertTrue(payload, payload.contains("\"type\":\"ApplicationError\""));
        assertTrue(payload, payload.contains("\"value\":\"Application error\""));
        // The environment goes out as beta even though the event set production.
        assertTrue(payload, payload.contains("\"environment\":\"beta\""));
    }

    @Test
    public void revocationDropsOlderEventsAndSurvivesRestart() throws Exception {
        AppHarness app = AppHarness.start();
        setConsent(app, true, null);
        // revokedAt is read before the revocation call, so any event stamped later counts as newer
        // than the revocation.
        long revokedAt = System.currentTimeMillis();
        setConsent(app, false, revokedAt);
        // This event is captured while consent is off, so it is dropped whatever its time.
        capture(System.currentTimeMillis());
        assertEquals(0, envelopes.size());
        // The first activity is destroyed before a second start, so the revocation must be stored
        // outside that instance.
        app.controller.pause().stop().destroy();

        AppHarness restarted = AppHarness.start();
        setConsent(restarted, true, null);
        // Stamped one millisecond before the revocation, this event is refused even though consent
        // is back on. Only the current event arrives, as the count of 1 and the event id show.
        capture(revokedAt - 1);
        SentryEvent current = capture(System.currentTimeMillis());
        assertEquals(1, envelopes.size());
        assertTrue(envelopes.get(0).contains(current.getEventId().toString()));
        // The restarted app's policy still holds the revocation.
        SentryEvent older = new SentryEvent();
        older.setTimestamp(new Date(revokedAt));
        // A freshly built channel creates its policy from stored state, which shows that the
        // revocation persisted across the restart.
        IntakeStore policy = new DiagnosticsChannel(restarted.activity, restarted.activity.getFlutterEngine().getDartExecutor())
                .createPolicy();
        assertFalse(policy.accepts(older));
    }

    @Test
    public void wrongCallsAreRefused() {
        AppHarness app = AppHarness.start();
        // enabled is required, and null is refused with invalid_arguments.
        assertEquals("invalid_arguments", setConsent(app, null, null).errorCode());
        // An unknown method name gets NOT_IMPLEMENTED rather than an error code.
        assertEquals(DartSide.Reply.Kind.NOT_IMPLEMENTED, app.call(CHANNEL, "enable", null).kind());
    }
}
