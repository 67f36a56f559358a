/*
 * Checks the incoming-share queue. An ACTION_SEND text intent that starts or re-enters the
 * activity is queued under a delivery id, and Dart reads it with next only after setOwner names
 * the owner, then removes it with acknowledge. plan validates the targets and an optional link
 * card for a queued share, and the stored share then carries that plan. The call helper addresses
 * the current activity's engine, so tests keep working after recreate replaces the activity. Queue
 * changes are announced to Dart as changed messages.
 */
package app.notificationpreview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** lets.app/incoming_share: text shared into the app waits, per owner, until Dart takes and acknowledges it. */
@RunWith(RobolectricTestRunner.class)
public class IncomingShareTest {
    static final String CHANNEL = "lets.app/incoming_share";
    static final String LINK = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";
    /**
     * A short byte array that plan accepts as a JPEG thumbnail and hands back unchanged after the
     * Base64 round trip.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9};

    static Intent send(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /**
     * Pairs alternating keys and values; an odd count throws on the last index.
     */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static DartSide.Reply call(AppHarness harness, String method, Object arguments) {
        // After a recreate the harness's first activity is gone: speak to the current one's engine.
        return AppHarness.await(harness.controller.get().getFlutterEngine().getDartExecutor().getDartSide()
                .call(CHANNEL, method, arguments));
    }

    @Test
    public void sharedTextWaitsUntilAcknowledged() {
        AppHarness harness = AppHarness.start(send("look at this"));
        // The delivery id is exposed on the activity, so the test knows which id next must return.
        String id = harness.activity.incomingShareDeliveryId;
        // Before any owner is set, next returns null and acknowledge is refused with
        // owner_changed.
        assertNull("no owner yet", call(harness, "next", null).value());
        assertEquals("owner_changed", call(harness, "acknowledge", map("id", id)).errorCode());
        assertEquals(Boolean.TRUE, call(harness, "setOwner", map("ownerUserId", 7)).value());
        Map<?, ?> next = (Map<?, ?>) call(harness, "next", null).value();
        // The owner comes back as a Long even though 7 was sent as an Integer.
        assertEquals(List.of(id, "look at this", 7L), List.of(next.get("id"), next.get("text"), next.get("ownerUserId")));
        assertEquals(Boolean.TRUE, call(harness, "acknowledge", map("id", id)).value());
        assertNull(call(harness, "next", null).value());
        // Counts changed notifications by scanning every message the harness sent to Dart on this
        // channel.
        int changes = 0;
        for (DartSide.Sent sent : harness.dart().sent()) {
            changes += CHANNEL.equals(sent.channel) && "changed".equals(sent.method) ? 1 : 0;
        }
        assertEquals("queued, owner set, acknowledged", 3, changes);
    }

    @Test
    public void deliveryIdSurvivesRecreateAndNewIntentQueuesSecond() {
        AppHarness harness = AppHarness.start(send("first"));
        String first = harness.activity.incomingShareDeliveryId;
        // Recreating must not queue the launch intent again: the id is kept, and skipping it
        // leaves nothing.
        harness.controller.recreate();
        assertEquals(first, harness.controller.get().incomingShareDeliveryId);
        call(harness, "setOwner", map("ownerUserId", 7));
        assertEquals(first, ((Map<?, ?>) call(harness, "next", null).value()).get("id"));
        // skipIds excludes the listed ids, which is how the test reaches past the first share.
        assertNull("queued once", call(harness, "next", map("skipIds", List.of(first))).value());

        // A new intent on the live activity queues a second share with its own id.
        harness.controller.newIntent(send("second"));
        Map<?, ?> second = (Map<?, ?>) call(harness, "next", map("skipIds", List.of(first))).value();
        assertEquals("second", second.get("text"));
        assertNotEquals(first, second.get("id"));
    }

    @Test
    public void shareOfAnotherOwnerIsDroppedWhenOwnerChanges() {
        AppHarness harness = AppHarness.start(send("for seven"));
        call(harness, "setOwner", map("ownerUserId", 7));
        call(harness, "setOwner", map("ownerUserId", 9));
        // Switching to another owner drops the share queued for owner 7, and switching back does
        // not restore it.
        call(harness, "setOwner", map("ownerUserId", 7));
        assertNull(call(harness, "next", null).value());
    }

    @Test
    public void planTurnsShareWithCardIntoPayload() {
        String text = "watch " + LINK + " now";
        AppHarness harness = AppHarness.start(send(text));
        String id = harness.activity.incomingShareDeliveryId;
        call(harness, "setOwner", map("ownerUserId", 7));
        // The card's source_url is the link that appears in the shared text; otherLink below shows
        // that a different link is refused.
        Map<String, Object> card = map("version", 1, "provider", "youtube", "source_url", LINK,
                "video_id", "dQw4w9WgXcQ", "title", "A song", "thumbnail_jpeg", Base64.getEncoder().encodeToString(JPEG));
        Map<?, ?> plan = (Map<?, ?>) call(harness, "plan", map("ownerUserId", 7, "shareId", id, "text", text,
                "conversationIds", new java.util.ArrayList<>(List.of(5, 6)), "card", card)).value();
        // conversationIds come back as given in the reply, but the stored plan holds them as
        // Longs.
        assertEquals(List.of(7L, text, List.of(5, 6)), List.of(plan.get("ownerUserId"), plan.get("text"),
                plan.get("conversationIds")));
        Map<?, ?> planCard = (Map<?, ?>) plan.get("card");
        assertEquals(List.of(1, "youtube", LINK, "dQw4w9WgXcQ", "A song"), List.of(planCard.get("version"),
                planCard.get("provider"), planCard.get("source_url"), planCard.get("video_id"), planCard.get("title")));
        // The thumbnail goes in as Base64 text and comes back as raw bytes.
        assertArrayEquals(JPEG, (byte[]) planCard.get("thumbnail_jpeg"));
        // The plan is kept with the share.
        Map<?, ?> stored = (Map<?, ?>) ((Map<?, ?>) call(harness, "next", null).value()).get("plan");
        assertEquals(List.of(5L, 6L), stored.get("conversationIds"));
    }

    @Test
    public void badCardOrTargetsAreRefused() {
        String text = "watch " + LINK;
        AppHarness harness = AppHarness.start(send(text));
        String id = harness.activity.incomingShareDeliveryId;
        call(harness, "setOwner", map("ownerUserId", 7));
        String thumbnail = Base64.getEncoder().encodeToString(JPEG);
        Map<String, Object> card = map("version", 1, "provider", "youtube", "source_url", LINK,
                "video_id", "dQw4w9WgXcQ", "title", "A song", "thumbnail_jpeg", thumbnail);
        // Each bad card differs from the valid one in a single respect: an extra key, a link that
        // is not in the text, or a thumbnail that is not a JPEG.
        Map<String, Object> extraKey = new HashMap<>(card);
        extraKey.put("author", "x");
        Map<String, Object> otherLink = new HashMap<>(card);
        otherLink.put("source_url", "https://www.youtube.com/watch?v=aaaaaaaaaaa");
        Map<String, Object> notJpeg = new HashMap<>(card);
        notJpeg.put("thumbnail_jpeg", "bm90IGEganBlZw==");
        for (Map<String, Object> bad : List.of(extraKey, otherLink, notJpeg)) {
            assertEquals("invalid_arguments", call(harness, "plan", map("ownerUserId", 7, "shareId", id, "text", text,
                    "conversationIds", new java.util.ArrayList<>(List.of(5)), "card", bad)).errorCode());
        }
        // An empty list, a repeated id and id 0 are each refused; these calls carry no card at
        // all.
        for (List<Integer> targets : List.of(List.<Integer>of(), List.of(5, 5), List.of(0))) {
            assertEquals("invalid_arguments", call(harness, "plan", map("ownerUserId", 7, "shareId", id, "text", text,
                    "conversationIds", new java.util.ArrayList<>(targets))).errorCode());
        }
        // A random id names no queued share, so plan answers share_unavailable. With owner 8 the
        // same call answers owner_changed, so the owner is checked before the share.
        Map<String, Object> other = map("ownerUserId", 7, "shareId", UUID.randomUUID().toString(), "text", text,
                "conversationIds", new java.util.ArrayList<>(List.of(5)));
        assertEquals("share_unavailable", call(harness, "plan", other).errorCode());
        other.put("ownerUserId", 8);
        assertEquals("owner_changed", call(harness, "plan", other).errorCode());
        // Each skipIds entry must parse as a UUID.
        assertEquals("invalid_arguments", call(harness, "next", map("skipIds", List.of("not-a-uuid"))).errorCode());
    }
}
