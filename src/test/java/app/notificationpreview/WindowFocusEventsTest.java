/*
 * Checks the messages sent to Dart on flutter/system for window focus changes, activity pause and
 * memory trims. The system helper renders each message as "type phase sequence", so a whole run
 * can be compared as one list.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Window focus and memory trims reach Dart on flutter/system. */
@RunWith(RobolectricTestRunner.class)
public class WindowFocusEventsTest {
    /**
     * Messages on other channels are skipped, and a missing phase or sequence prints as null.
     */
    static List<String> system(AppHarness harness) {
        List<String> messages = new ArrayList<>();
        for (DartSide.Sent sent : harness.dart().sent()) {
            if ("flutter/system".equals(sent.channel)) {
                Map<?, ?> message = (Map<?, ?>) sent.arguments;
                messages.add(message.get("type") + " " + message.get("phase") + " " + message.get("sequence"));
            }
        }
        return messages;
    }

    @Test
    public void focusLostRestoredAndPaused() {
        AppHarness harness = AppHarness.start();
        harness.controller.windowFocusChanged(true);
        // The sequence counter is static and carries over between tests, so expected numbers are
        // taken relative to it.
        long next = FocusEventSender.sequenceCounter.get() + 1;
        harness.controller.windowFocusChanged(false).windowFocusChanged(true).windowFocusChanged(false).pause();
        // A loss shares its number with the restore or pause that ends it, and each new loss takes
        // the next number: lost N, restored N, lost N+1, paused N+1.
        assertEquals(List.of("lets.androidWindowFocus lost " + next, "lets.androidWindowFocus restored " + next,
                "lets.androidWindowFocus lost " + (next + 1), "lets.androidWindowFocus paused " + (next + 1)),
                system(harness));
    }

    @Test
    public void trimMemoryBeginAndEnd() {
        AppHarness harness = AppHarness.start();
        harness.activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // Trim begin and end bracket a memoryPressure message, which has no phase or sequence.
        assertEquals(List.of("lets.androidTrimMemory begin 1", "memoryPressure null null",
                "lets.androidTrimMemory end 1"), system(harness));
    }
}
