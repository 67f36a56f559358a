/*
 * Exercises the app's guest-link method channel on a Robolectric activity, through harness calls
 * standing in for Dart. The first test follows one link from launch through peekPending and
 * ackPending, then sends a second link by newIntent and checks the queue and the event stream. The
 * second test feeds links that must stay out and makes malformed or unknown calls, checking the
 * kind of each reply.
 */
package features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest-link intake: a guest link that arrives as an intent waits until Dart peeks and acknowledges it. */
@RunWith(RobolectricTestRunner.class)
public class GuestLinkIntakeTest {
    static final String CHANNEL = "lets.app/guest_link_intake";
    static final String FIRST = "https://deeplinks.example/gathering/summer-party";
    static final String SECOND = "https://deeplinks.example/gathering/Board_Games-2";

    static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    public void linkWaitsUntilAcknowledgedAndDartHearsOfNewOnes() {
        AppHarness harness = AppHarness.start(view(FIRST));
        // After start, the launch intent must carry no data, so the link reaches Dart only through
        // the channel.
        assertNull("the link is no route", harness.activity.getIntent().getData());
        // The listener is attached before the ack, so the final count covers both the acknowledge
        // and the second link.
        DartSide.Events events = harness.dart().listen(CHANNEL + "/events", null);
        Map<?, ?> head = (Map<?, ?>) harness.call(CHANNEL, "peekPending", null).value();
        assertEquals(FIRST, head.get("url"));
        assertEquals(Collections.singletonMap("status", "acknowledged"),
                harness.call(CHANNEL, "ackPending", Collections.singletonMap("id", head.get("id"))).value());
        assertNull(harness.call(CHANNEL, "peekPending", null).value());

        harness.controller.newIntent(view(SECOND));
        AppHarness.idle();
        assertEquals(SECOND, ((Map<?, ?>) harness.call(CHANNEL, "peekPending", null).value()).get("url"));
        assertEquals("one event for the acknowledge, one for the new link", 2, events.events().size());
        // A second ack of the already acknowledged id gives status missing, not an error.
        assertEquals(Collections.singletonMap("status", "missing"),
                harness.call(CHANNEL, "ackPending", Collections.singletonMap("id", head.get("id"))).value());
    }

    @Test
    public void otherLinksAndBadCallsStayOut() {
        // FIRST and SECOND use letters, digits, '-' and '_' in the last segment and are queued;
        // the encoded space in this one keeps it out.
        AppHarness harness = AppHarness.start(view("https://deeplinks.example/gathering/bad%20id"));
        assertNull(harness.call(CHANNEL, "peekPending", null).value());
        assertFalse(intents.GuestLinkIntents.takeGuestLink(harness.activity, view("https://deeplinks.example/post/12")));
        // With no id argument the reply is an error with code unavailable, not a status map.
        assertEquals("unavailable", harness.call(CHANNEL, "ackPending", null).errorCode());
        assertEquals(DartSide.Reply.Kind.NOT_IMPLEMENTED, harness.call(CHANNEL, "drop", null).kind());
    }
}
