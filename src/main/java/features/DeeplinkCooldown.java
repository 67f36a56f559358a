package features;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cooldown for links that arrive in VIEW intents: once MAX_LINKS different links came within
 * WINDOW_MS, further new links are blocked until the oldest of them is WINDOW_MS old. A link already
 * seen in the window is never blocked, so one intent read twice (the initial route and Dart's
 * initialRoute) gives the same answer.
 */
public final class DeeplinkCooldown {
    public static final int MAX_LINKS = 30;
    public static final long WINDOW_MS = 60_000L;
    private static final Map<String, Long> recent = new LinkedHashMap<>();

    private DeeplinkCooldown() {
    }

    public static synchronized boolean isBlocked(String link) {
        long now = SystemClock.elapsedRealtime();
        for (Iterator<Long> it = recent.values().iterator(); it.hasNext(); ) {
            if (now - it.next() >= WINDOW_MS) {
                it.remove();
            }
        }
        if (recent.containsKey(link)) {
            return false;
        }
        if (recent.size() >= MAX_LINKS) {
            return true;
        }
        recent.put(link, now);
        return false;
    }
}
