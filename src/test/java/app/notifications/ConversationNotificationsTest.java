/*
 * Drives the lets.app/conversation_notifications channel and the intents its notifications carry,
 * checking the results in NotificationManager and ShortcutManager. Before each test, a harness
 * starts and owner 7 with scope "s" is cleared and activated. The returned session map is kept,
 * and withSession copies its fields into later calls. Posting takes two calls: beginPost checks a
 * tag and returns a preparation id, then post shows a flutter_local_notifications show map under
 * that id. Tags have the form lets-chat-kind-v1|generation|7|conversation|event id.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.evnotro.conversation_notifications.ChatNotificationDismissal;
import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** lets.app/conversation_notifications and the notification intents, as Dart and the user use them, and the rules behind them. */
@RunWith(RobolectricTestRunner.class)
public class ConversationNotificationsTest {
    static final String CHANNEL = "lets.app/conversation_notifications";
    /**
     * Lowercase hex event-id suffixes; uppercase versions are refused by the tag grammar.
     */
    static final String HEX_A = "0123456789abcdef0123456789abcdef";
    static final String HEX_B = "fedcba9876543210fedcba9876543210";

    AppHarness harness;
    Map<String, Object> session;

    /**
     * Turns alternating key/value pairs into a mutable HashMap that accepts null values; an odd
     * count throws on the last key.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int index = 0; index < pairs.length; index += 2) {
            map.put((String) pairs[index], pairs[index + 1]);
        }
        return map;
    }

    /**
     * Asserts success and returns the raw value; arguments may be null, as session calls pass.
     */
    Object call(String method, Map<String, Object> arguments) {
        DartSide.Reply reply = harness.call(CHANNEL, method, arguments);
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        return reply.value();
    }

    /**
     * Session fields go in first and the given pairs overwrite them, which is how a test swaps in
     * another generation.
     */
    Map<String, Object> withSession(Object... pairs) {
        Map<String, Object> arguments = new HashMap<>(session);
        arguments.putAll(map(pairs));
        return arguments;
    }

    String tag(long conversation, String kind, String eventId) {
        // The recipient is fixed at 7, matching the owner activated before each test, and the
        // generation is the current session's.
        return "lets-chat-" + kind + "-v1|" + session.get("generation") + "|7|" + conversation + "|" + eventId;
    }

    /** A flutter_local_notifications show map for a message (or reaction) of the conversation. */
    Map<String, Object> notification(int id, long conversation, String type, String eventId, String text) throws Exception {
        // chat_message gets a message tag, and any other type, such as chat_reaction, gets a
        // reaction tag.
        String tag = tag(conversation, type.equals("chat_message") ? "message" : "reaction", eventId);
        // The timestamp is derived from id, so id 3 gives 1003.
        Map<String, Object> message = map("text", text, "timestamp", 1000L + id, "person", map("name", "Ann", "key", "user-9"));
        Map<String, Object> style = map("person", map("name", "Me", "key", "me"), "conversationTitle", "Chat",
                "messages", List.of(message));
        // Style 4 is flutter_local_notifications' messaging style, which reads the
        // styleInformation map.
        Map<String, Object> platform = map("tag", tag, "channelId", "lets_messages", "channelName", "Messages",
                "icon", "ic_notification_lets", "style", 4, "styleInformation", style);
        if (type.equals("chat_message")) {
            // Only chat messages carry the quick reply action with a free-form input.
            platform.put("actions", List.of(map("id", "lets_chat_quick_reply", "title", "Reply", "showsUserInterface", true,
                    "inputs", List.of(map("label", "Message", "allowFreeFormInput", true)))));
        }
        // The payload JSON holds the recipient, conversation, event id and type that delivered
        // later reports back.
        String payload = new JSONObject().put("type", type).put("recipient_user_id", 7).put("conversation_id", conversation)
                .put("notification_id", eventId).toString();
        return map("id", id, "title", "Ann", "body", text, "payload", payload, "platformSpecifics", platform);
    }

    boolean post(Map<String, Object> notification) {
        String tag = (String) ((Map<?, ?>) notification.get("platformSpecifics")).get("tag");
        // A null preparation means beginPost refused the tag, so such a post fails here.
        Object preparation = call("beginPost", withSession("tag", tag));
        assertNotNull(preparation);
        // Post answers false when the generation or tag does not match the preparation.
        return (Boolean) call("post", withSession("preparation_id", preparation, "notification", notification));
    }

    static StatusBarNotification[] shown() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSystemService(NotificationManager.class).getActiveNotifications();
    }

    @Before
    public void activate() {
        harness = AppHarness.start();
        // Wipes what earlier tests of this process left in memory.
        call("clear", map("owner_id", 7, "scope", "s"));
        // After the clear, activate answers true for this owner and scope.
        assertEquals(Boolean.TRUE, call("activate", map("owner_id", 7, "scope", "s")));
        // The session holds owner_id, scope and generation, as the tests read them.
        session = (Map<String, Object>) call("session", null);
    }

    @Test
    public void activateKeepsOneSessionPerOwnerAndScope() throws Exception {
        // owner_id was sent as an int and comes back as a long.
        assertEquals(7L, session.get("owner_id"));
        assertEquals("s", session.get("scope"));
        call("activate", map("owner_id", 7, "scope", "s"));
        assertEquals("same owner and scope keep the session", session, call("session", null));
        assertTrue(post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi")));
        assertEquals(1, shown().length);

        // Switching to owner 8 starts a new generation and removes the cards shown for owner 7.
        call("activate", map("owner_id", 8, "scope", "s"));
        Map<?, ?> next = (Map<?, ?>) call("session", null);
        assertEquals(8L, next.get("owner_id"));
        assertFalse(session.get("generation").equals(next.get("generation")));
        assertEquals("the old owner's notifications are gone", 0, shown().length);
        // Remove and clear answer true even with nothing shown, and after clear no session
        // remains.
        assertEquals(Boolean.TRUE, call("remove", map("owner_id", 8, "scope", "s", "conversation_id", 42)));
        assertEquals(Boolean.TRUE, call("clear", map("owner_id", 8, "scope", "s")));
        assertNull(call("session", null));
    }

    @Test
    public void postShowsMessagingNotificationWithQuickReply() throws Exception {
        assertTrue(post(notification(3, 42, "chat_message", "chat_" + HEX_A, "Hi")));
        StatusBarNotification[] shown = shown();
        assertEquals(1, shown.length);
        // The card keeps the tag and id that the post was given.
        assertEquals(tag(42, "message", "chat_" + HEX_A), shown[0].getTag());
        assertEquals(3, shown[0].getId());
        Notification notification = shown[0].getNotification();
        assertEquals("lets_messages", notification.getChannelId());
        Context context = RuntimeEnvironment.getApplication();
        // The icon name in the map resolves to the app's drawable resource id.
        assertEquals(context.getResources().getIdentifier("ic_notification_lets", "drawable", context.getPackageName()),
                notification.getSmallIcon().getResId());
        assertEquals(Notification.MessagingStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(1, notification.actions.length);
        // The reply input's result key is the one the quick reply test fills in.
        assertEquals("FlutterLocalNotificationsPluginInputResult", notification.actions[0].getRemoteInputs()[0].getResultKey());
    }

    @Test
    public void twoPostsOfOneConversationMakeOneCard() throws Exception {
        assertTrue(post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi")));
        assertTrue(post(notification(2, 42, "chat_message", "chat_" + HEX_B, "There")));
        StatusBarNotification[] shown = shown();
        // Two posts for conversation 42 merge into one card.
        assertEquals(1, shown.length);
        assertEquals("the card takes the newest post's place", tag(42, "message", "chat_" + HEX_B), shown[0].getTag());
        Bundle extras = shown[0].getNotification().extras;
        // The card keeps one entry per post, oldest first with id 1, each with a version of 64 hex
        // digits.
        ArrayList<Bundle> entries = extras.getParcelableArrayList("lets.cards.entries.v1", Bundle.class);
        assertEquals(2, entries.size());
        assertEquals(1, entries.get(0).getInt("id"));
        assertTrue(entries.get(0).getString("version").matches("[0-9a-f]{64}"));
        assertEquals(2, extras.getInt("lets.cards.message-count.v1"));
        assertEquals(2, extras.getParcelableArray(Notification.EXTRA_MESSAGES).length);
    }

    @Test
    public void postForVisibleConversationIsSilent() throws Exception {
        String token = HEX_A;
        // While conversation 42 is visible under this route token, only a group summary may alert,
        // so its card stays quiet.
        assertEquals(Boolean.TRUE, call("setVisibleConversation", withSession("conversation_id", 42, "route_token", token)));
        assertTrue(post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi")));
        assertEquals(Notification.GROUP_ALERT_SUMMARY, shown()[0].getNotification().getGroupAlertBehavior());

        // Clearing with the same token makes a post for conversation 43 alert normally.
        assertEquals(Boolean.TRUE, call("clearVisibleConversation", map("route_token", token)));
        assertTrue(post(notification(2, 43, "chat_message", "chat_" + HEX_B, "Hi")));
        for (StatusBarNotification notification : shown()) {
            // Only cards whose tag contains |43| belong to conversation 43.
            if (notification.getTag().contains("|43|")) {
                assertEquals(Notification.GROUP_ALERT_ALL, notification.getNotification().getGroupAlertBehavior());
            }
        }
    }

    @Test
    public void postForOtherSessionOrWithBadTagIsRefused() throws Exception {
        // Generation x is not the session's, so beginPost answers null.
        assertNull("bad tag", call("beginPost", withSession("tag", "lets-chat-message-v1|x|7|42|chat_" + HEX_A)));
        Map<String, Object> notification = notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi");
        Object preparation = call("beginPost", withSession("tag", tag(42, "message", "chat_" + HEX_A)));
        Map<String, Object> otherGeneration = withSession("preparation_id", preparation, "notification", notification);
        // The preparation is bound to the generation it was made under, and posting it under any
        // other generation answers false.
        otherGeneration.put("generation", "00000000-0000-0000-0000-000000000000");
        assertEquals(Boolean.FALSE, call("post", otherGeneration));
        Map<String, Object> otherTag = notification(1, 43, "chat_message", "chat_" + HEX_A, "Hi");
        assertEquals("the tag must be the prepared one", Boolean.FALSE,
                call("post", withSession("preparation_id", preparation, "notification", otherTag)));
        assertEquals(0, shown().length);
        // A preparation can be abandoned once; a second abandon answers false.
        assertEquals(Boolean.TRUE, call("abandonPost", withSession("preparation_id", preparation)));
        assertEquals(Boolean.FALSE, call("abandonPost", withSession("preparation_id", preparation)));
    }

    @Test
    public void deliveredAndDismissRead() throws Exception {
        post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi"));
        post(notification(2, 43, "chat_message", "chat_" + HEX_B, "Yo"));
        post(notification(3, 43, "chat_reaction", "reaction_" + HEX_A, "Liked"));
        // Delivered counts messages and reactions alike: three posts give three entries.
        assertEquals(3, ((List<?>) call("delivered", withSession())).size());

        // Each dismiss call answers how many posts it dismissed: one message of 42 here, then one
        // reaction of 43.
        assertEquals(1, call("dismissRead", withSession("conversation_id", 42, "notification_ids", List.of("chat_" + HEX_A))));
        assertEquals(1, call("dismissReactionRead", withSession("conversation_id", 43, "notification_ids", List.of("reaction_" + HEX_A))));
        List<?> delivered = (List<?>) call("delivered", withSession());
        // Only the 43 message is left, and numbers come back as longs.
        assertEquals(List.of(map("recipient_user_id", 7L, "conversation_id", 43L, "notification_id", "chat_" + HEX_B, "type", "chat_message")), delivered);
        StatusBarNotification[] shown = shown();
        assertEquals(1, shown.length);
        assertEquals(tag(43, "message", "chat_" + HEX_B), shown[0].getTag());
    }

    @Test
    public void tapOpensTheAppOnlyForItsOwnIntent() throws Exception {
        post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi"));
        // getSavedIntent gives the Intent inside the PendingIntent, which the test delivers by
        // starting the app with it.
        Intent content = shadowOf(shown()[0].getNotification().contentIntent).getSavedIntent();
        assertEquals("SELECT_NOTIFICATION", AppHarness.start(content).activity.getIntent().getAction());

        // A copy missing one category is ignored, and the app starts as a plain MAIN launch.
        Intent forged = new Intent(content);
        forged.removeCategory(forged.getCategories().iterator().next());
        assertEquals("android.intent.action.MAIN", AppHarness.start(forged).activity.getIntent().getAction());
        // Activating another scope starts a new session, after which the original tap intent is
        // ignored too.
        call("activate", map("owner_id", 7, "scope", "other"));
        assertEquals("stale after a new session", "android.intent.action.MAIN",
                AppHarness.start(content).activity.getIntent().getAction());
    }

    @Test
    public void quickReplyIsAcceptedAndCompleted() throws Exception {
        post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi"));
        Notification.Action action = shown()[0].getNotification().actions[0];
        Intent reply = new Intent(shadowOf(action.actionIntent).getSavedIntent());
        Bundle results = new Bundle();
        results.putCharSequence("FlutterLocalNotificationsPluginInputResult", "Hello back");
        // Fills in the typed reply as the system would when the user answers from the card.
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), reply, results);
        assertEquals("SELECT_FOREGROUND_NOTIFICATION", AppHarness.start(reply).activity.getIntent().getAction());
        Intent withoutAction = new Intent(reply);
        // Without actionId, the reply intent is ignored.
        withoutAction.removeExtra("actionId");
        assertEquals("android.intent.action.MAIN", AppHarness.start(withoutAction).activity.getIntent().getAction());

        // completeReply adds the sent text to the card's remote input history; for an event id
        // that is not shown, it answers false.
        assertEquals(Boolean.TRUE, call("completeReply", withSession("conversation_id", 42, "notification_id", "chat_" + HEX_A, "text", "Hello back")));
        CharSequence[] history = shown()[0].getNotification().extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY);
        assertEquals("Hello back", history[0].toString());
        assertEquals(Boolean.FALSE, call("completeReply", withSession("conversation_id", 42, "notification_id", "chat_" + HEX_B, "text", "x")));
    }

    @Test
    public void swipingAwayReachesChatNotificationDismissal() throws Exception {
        post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi"));
        post(notification(2, 42, "chat_message", "chat_" + HEX_B, "There"));
        PendingIntent delete = shown()[0].getNotification().deleteIntent;
        // The delete intent is a broadcast to ChatNotificationDismissal, not an activity start.
        assertTrue(shadowOf(delete).isBroadcast());
        Intent dismissal = shadowOf(delete).getSavedIntent();
        assertEquals(ChatNotificationDismissal.class.getName(), dismissal.getComponent().getClassName());
        // The system sends the delete intent when the user swipes the card away.
        delete.send();
        // Idling lets the broadcast be handled before delivered is read.
        AppHarness.idle();
        // One swipe removes both posts of the merged card from delivered.
        assertEquals(List.of(), call("delivered", withSession()));
    }

    @Test
    public void publishMakesTheCurrentConversationShortcut() throws Exception {
        String id = (String) call("publish", withSession("conversation_id", 42, "sender_id", 9, "sender_name", "Ann",
                "conversation_title", "Chat", "is_group", false));
        // The shortcut id is lets-chat-v1- followed by 64 lowercase hex digits, not the raw
        // conversation id.
        assertTrue(id.matches("lets-chat-v1-[0-9a-f]{64}"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(id, context.getSystemService(ShortcutManager.class).getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC).get(0).getId());
        // isCurrentShortcut answers true only for the owner and conversation the shortcut was
        // published for.
        assertEquals(Boolean.TRUE, call("isCurrentShortcut", map("shortcut_id", id, "owner_id", 7, "conversation_id", 42)));
        assertEquals(Boolean.FALSE, call("isCurrentShortcut", map("shortcut_id", id, "owner_id", 7, "conversation_id", 43)));
    }

    @Test
    public void postsAndSessionSurviveANewPlugin() throws Exception {
        post(notification(1, 42, "chat_message", "chat_" + HEX_A, "Hi"));
        // The session and the delivered list outlive the destroyed activity, and a new post still
        // merges into the old card, which then counts two messages.
        harness.controller.pause().stop().destroy();
        harness = AppHarness.start();
        assertEquals(session, call("session", null));
        assertEquals(1, ((List<?>) call("delivered", withSession())).size());
        assertTrue(post(notification(2, 42, "chat_message", "chat_" + HEX_B, "There")));
        assertEquals(2, shown()[0].getNotification().extras.getInt("lets.cards.message-count.v1"));
    }

    @Test
    public void tagsMustFollowTheGrammar() {
        String generation = (String) session.get("generation");
        // A reaction tag with a reaction_ event id is accepted.
        assertNotNull(call("beginPost", withSession("tag", "lets-chat-reaction-v1|" + generation + "|7|42|reaction_" + HEX_A)));
        // Each tag breaks one rule: a leading zero in the recipient, a reaction id under a message
        // tag, uppercase hex, an uppercase generation, an extra field, or a recipient other than
        // the owner.
        for (String tag : new String[]{
                "lets-chat-message-v1|" + generation + "|07|42|chat_" + HEX_A,
                "lets-chat-message-v1|" + generation + "|7|42|reaction_" + HEX_A,
                "lets-chat-message-v1|" + generation + "|7|42|chat_" + HEX_A.toUpperCase(),
                "lets-chat-message-v1|" + generation.toUpperCase() + "|7|42|chat_" + HEX_A,
                "lets-chat-message-v1|" + generation + "|7|42|chat_" + HEX_A + "|x",
                "lets-chat-message-v1|" + generation + "|8|42|chat_" + HEX_A}) {
            assertNull(tag, call("beginPost", withSession("tag", tag)));
        }
    }

    @Test
    public void postsBeyondTheLimitEvictTheOldest() throws Exception {
        // Each post of its own conversation counts twice (itself and its group): 25 make 50 > 48.
        for (int index = 1; index <= 25; index++) {
            post(notification(index, 100 + index, "chat_message", "chat_" + HEX_A, "Hi"));
        }
        List<?> delivered = (List<?>) call("delivered", withSession());
        // The oldest post goes with its group, so 25 - 1 = 24 remain, and the first one left is
        // conversation 102 from the second post.
        assertEquals(24, delivered.size());
        assertEquals(24, shown().length);
        assertEquals(102L, ((Map<?, ?>) delivered.get(0)).get("conversation_id"));
    }

    @Test
    public void badCallsAreAnsweredWithErrors() {
        // An event id with no hex after chat_ is an error whose message is "event".
        DartSide.Reply reply = harness.call(CHANNEL, "dismissRead", withSession("conversation_id", 42, "notification_ids", List.of("chat_x")));
        assertEquals(DartSide.Reply.Kind.ERROR, reply.kind());
        assertEquals("event", reply.errorMessage());
        // An unknown method is answered with an error, not with a null success.
        assertEquals(DartSide.Reply.Kind.ERROR, harness.call(CHANNEL, "unknown", withSession()).kind());
        // A wrong generation is not an error: dismissRead answers 0 and dismisses nothing.
        assertEquals(0, call("dismissRead", withSession("generation", "other", "conversation_id", 42, "notification_ids", List.of("chat_" + HEX_A))));
    }
}
