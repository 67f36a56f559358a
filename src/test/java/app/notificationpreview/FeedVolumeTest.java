/*
 * Checks that volume key presses are forwarded to Dart as volumeIntent calls carrying the current
 * lease. Dart sets and clears the lease over the channel. pressVolume dispatches a down and up
 * pair to the activity, and volumeIntents reads back, in order, the arguments of the volumeIntent
 * messages the harness recorded as sent to Dart. Window focus is given at the start of each test,
 * and the second test shows that having no lease, a paused activity or a cleared lease each stop
 * the report.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** lets.app/feed_volume: a volume key while Dart holds a lease is reported to Dart with that lease. */
@RunWith(RobolectricTestRunner.class)
public class FeedVolumeTest {
    static final String CHANNEL = "lets.app/feed_volume";

    /**
     * Keeps only volumeIntent messages on this channel, in send order, so comparing with a list
     * checks both count and order.
     */
    static List<Object> volumeIntents(AppHarness harness) {
        List<Object> leases = new ArrayList<>();
        for (DartSide.Sent sent : harness.dart().sent()) {
            if (CHANNEL.equals(sent.channel) && "volumeIntent".equals(sent.method)) {
                leases.add(sent.arguments);
            }
        }
        return leases;
    }

    static void pressVolume(AppHarness harness, int keyCode) {
        harness.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        harness.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void volumeKeyWithLeaseSendsVolumeIntent() {
        AppHarness harness = AppHarness.start();
        // Focus is granted first so the key events reach a foreground, focused window.
        harness.controller.windowFocusChanged(true);
        assertEquals(DartSide.Reply.Kind.SUCCESS,
                harness.call(CHANNEL, "setLease", Collections.singletonMap("lease", "feed-7")).kind());
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_UP);
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_DOWN);
        // One report per key press (the key-up is not reported).
        assertEquals(List.of(Collections.singletonMap("lease", "feed-7"), Collections.singletonMap("lease", "feed-7")),
                volumeIntents(harness));
    }

    @Test
    public void noLeaseStaleClearAndPauseRules() {
        AppHarness harness = AppHarness.start();
        harness.controller.windowFocusChanged(true);
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue("no lease, nothing sent", volumeIntents(harness).isEmpty());

        harness.call(CHANNEL, "setLease", Collections.singletonMap("lease", "new"));
        // Clearing a lease that was already replaced keeps the current one.
        harness.call(CHANNEL, "clearLease", Collections.singletonMap("lease", "old"));
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(List.of(Collections.singletonMap("lease", "new")), volumeIntents(harness));

        // A press while paused is not reported. After resume and refocus, clearing the matching
        // lease also stops reports, so the count stays at 1.
        harness.controller.pause();
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_UP);
        harness.controller.resume().windowFocusChanged(true);
        harness.call(CHANNEL, "clearLease", Collections.singletonMap("lease", "new"));
        pressVolume(harness, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("paused or cleared, nothing more sent", 1, volumeIntents(harness).size());
        // setLease without a lease argument is answered with an error.
        assertEquals(DartSide.Reply.Kind.ERROR, harness.call(CHANNEL, "setLease", Collections.emptyMap()).kind());
    }
}
