package app.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import intents.NotificationIntents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import notifications.NotificationScheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat notifications the app shows. It keeps the posted list (tag and id, oldest first), the
 * posts queued for showing, the conversations whose card must be shown again (pending cards) and
 * the tag each conversation's card is shown under (card tags). dispatchNext shows them: a
 * conversation with one notification shows that post, one with several shows a card built from
 * all of them under one tag. The state is shared by every instance of a package; the list, the
 * pending cards and the card tags are saved in preferences and read back after a restart, while
 * the Notification objects live in memory only.
 */
public final class NotificationStore {
    private static final LinkedHashMap<String, NotificationStore> statesByPackage = new LinkedHashMap<>();

    public final Context context;
    public final NotificationManager notificationManager;
    private final NotificationStore state;
    private ArrayList<PostedNotification> posted = new ArrayList<>();
    private final LinkedHashMap<String, QueuedNotification> queued = new LinkedHashMap<>();
    private final LinkedHashMap<String, Long> pendingCards = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> cardTags = new LinkedHashMap<>();
    // The notification of every entry shown alone or in a card, by tag.
    private final LinkedHashMap<String, ActiveNotification> entries = new LinkedHashMap<>();

    public NotificationStore(Context context) {
        this.context = context;
        this.notificationManager = context.getSystemService(NotificationManager.class);
        synchronized (ChatNotificationManager.lock) {
            NotificationStore shared = statesByPackage.get(context.getPackageName());
            if (shared == null) {
                shared = this;
                load();
                statesByPackage.put(context.getPackageName(), this);
            }
            this.state = shared;
        }
    }

    public final List<PostedNotification> list() {
        return this.state.posted;
    }

    public final void setList(ArrayList<PostedNotification> list) {
        this.state.posted = list;
    }

    public final Map<String, QueuedNotification> getQueued() {
        return this.state.queued;
    }

    public final Map<String, Long> getPendingCards() {
        return this.state.pendingCards;
    }

    public final Map<String, String> getCardTags() {
        return this.state.cardTags;
    }

    /** Saves the list, pending cards and card tags, and schedules dispatchNext when there is work. */
    public final void save() {
        NotificationStore state = this.state;
        JSONArray list = new JSONArray();
        for (PostedNotification entry : state.posted) {
            list.put(new JSONArray().put(entry.tag).put(entry.id));
        }
        preferences().edit().putString("posted", list.toString()).putString("pending_cards", new JSONObject(state.pendingCards).toString()).putString("card_tags", new JSONObject(state.cardTags).toString()).apply();
        if (!state.queued.isEmpty() || !state.pendingCards.isEmpty()) {
            new NotificationScheduler(this.context).schedule();
        }
    }

    /** Forgets everything, including queued posts; nothing is cancelled. */
    public final void reset() {
        NotificationStore state = this.state;
        state.posted = new ArrayList<>();
        state.queued.clear();
        state.pendingCards.clear();
        state.cardTags.clear();
        state.entries.clear();
        save();
    }

    public static int clearFor$default(NotificationStore store, long ownerId, Long conversationId, Set notificationIds, String generation, int mask) {
        return store.clearFor(ownerId, conversationId, notificationIds, (mask & 8) != 0 ? null : generation, null);
    }

    /**
     * Cancels and forgets the owner's notifications, narrowed by each filter that is not null, and
     * returns how many listed ones went. Cards that keep other entries are shown again.
     */
    public final int clearFor(long ownerId, Long conversationId, Set notificationIds, String generation, NotificationKind kind) {
        NotificationStore state = this.state;
        HashSet<String> cards = new HashSet<>();
        ArrayList<PostedNotification> kept = new ArrayList<>();
        for (PostedNotification entry : state.posted) {
            ReadNotificationIdentity identity = InputParsers.parseChatTag(entry.tag);
            if (matches(identity, ownerId, conversationId, notificationIds, generation, kind)) {
                // This also takes down a card shown under the tag.
                this.notificationManager.cancel(entry.tag, entry.id);
                NotificationIntents.unregisterTag(this.context, entry.tag);
                state.queued.remove(entry.tag);
                state.entries.remove(entry.tag);
                cards.add(CardNotificationHelper.cardKey(identity));
            } else {
                kept.add(entry);
            }
        }
        int count = state.posted.size() - kept.size();
        state.posted = kept;
        // What is still shown under a matching tag but no longer listed (after a reset) goes too.
        for (StatusBarNotification active : this.notificationManager.getActiveNotifications()) {
            ReadNotificationIdentity identity = InputParsers.parseChatTag(active.getTag());
            if (matches(identity, ownerId, conversationId, notificationIds, generation, kind)) {
                this.notificationManager.cancel(active.getTag(), active.getId());
            }
        }
        for (String card : cards) {
            if (members(card).isEmpty()) {
                state.pendingCards.remove(card);
                state.cardTags.remove(card);
            } else {
                state.pendingCards.put(card, System.currentTimeMillis());
            }
        }
        save();
        return count;
    }

    private static boolean matches(ReadNotificationIdentity identity, long ownerId, Long conversationId, Set notificationIds, String generation, NotificationKind kind) {
        return identity != null && identity.ownerId == ownerId && (conversationId == null || identity.conversationId == conversationId.longValue())
                && (notificationIds == null || notificationIds.contains(identity.eventId)) && (generation == null || generation.equals(identity.generation))
                && (kind == null || identity.kind == kind);
    }

    public final int markRead(long ownerId, Long conversationId, Set eventIds, String generation, NotificationKind kind) {
        return clearFor(ownerId, conversationId, eventIds, generation, kind);
    }

    /** The identities of the session's listed notifications. */
    public final List<Map> listForSession(ConversationSession session) {
        ArrayList<Map> maps = new ArrayList<>();
        for (PostedNotification entry : this.state.posted) {
            ReadNotificationIdentity identity = InputParsers.parseChatTag(entry.tag);
            if (identity != null && identity.ownerId == session.ownerId && Objects.equals(identity.generation, session.generation)) {
                maps.add(identity.toMap());
            }
        }
        return maps;
    }

    /**
     * Shows the notification again with the sent reply in its reply history, which ends the
     * reply's progress indicator. False when the notification is not listed or not known.
     */
    public final boolean sendReply(ReadNotificationIdentity identity, String text) {
        NotificationStore state = this.state;
        for (PostedNotification entry : state.posted) {
            if (identity.equals(InputParsers.parseChatTag(entry.tag))) {
                QueuedNotification queuedPost = state.queued.get(entry.tag);
                ActiveNotification shown = state.entries.get(entry.tag);
                Notification source = queuedPost != null ? queuedPost.notification : shown != null ? shown.notification : null;
                if (source == null) {
                    return false;
                }
                Notification reply = source.clone();
                reply.extras.putCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY, new CharSequence[]{text});
                reply.extras.remove("lets.post.ack.v1");
                reply.extras.putString("lets.reply.ack.v1", UUID.randomUUID().toString());
                reply.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
                state.queued.put(entry.tag, new QueuedNotification(entry.id, reply));
                save();
                return true;
            }
        }
        return false;
    }

    /** Shows the queued posts and the pending cards. */
    public final void dispatchNext() {
        NotificationStore state = this.state;
        // Card key to whether showing it alerts. A post alerts when its card moves to its tag
        // (a new tag that is not silent); replies and pending cards do not.
        LinkedHashMap<String, Boolean> cards = new LinkedHashMap<>();
        for (String card : state.pendingCards.keySet()) {
            cards.put(card, Boolean.FALSE);
        }
        HashSet<String> fresh = new HashSet<>();
        for (Map.Entry<String, QueuedNotification> entry : state.queued.entrySet()) {
            String tag = entry.getKey();
            Notification notification = entry.getValue().notification;
            String card = CardNotificationHelper.cardKey(InputParsers.parseChatTag(tag));
            state.entries.put(tag, new ActiveNotification(tag, entry.getValue().id, notification));
            fresh.add(tag);
            boolean alert = tag.equals(state.cardTags.get(card)) && notification.extras.getString("lets.post.ack.v1") != null && notification.getGroupAlertBehavior() != Notification.GROUP_ALERT_SUMMARY;
            cards.put(card, Boolean.valueOf(alert || Boolean.TRUE.equals(cards.get(card))));
        }
        state.queued.clear();
        state.pendingCards.clear();
        HashSet<String> listed = new HashSet<>();
        for (PostedNotification entry : state.posted) {
            listed.add(entry.tag);
        }
        state.entries.keySet().retainAll(listed);
        for (Map.Entry<String, Boolean> card : cards.entrySet()) {
            show(card.getKey(), card.getValue().booleanValue(), fresh);
        }
        save();
    }

    // One entry just posted shows as itself; otherwise the entries show as one card under the
    // card tag (or the newest entry's tag), and the other entries are taken down.
    private void show(String card, boolean alert, Set<String> fresh) {
        NotificationStore state = this.state;
        ArrayList<ActiveNotification> members = members(card);
        if (members.isEmpty()) {
            state.cardTags.remove(card);
            return;
        }
        ActiveNotification target = members.get(members.size() - 1);
        for (ActiveNotification member : members) {
            if (member.tag.equals(state.cardTags.get(card))) {
                target = member;
            }
        }
        state.cardTags.put(card, target.tag);
        Notification notification = members.size() == 1 && fresh.contains(target.tag) ? target.notification : CardNotificationHelper.buildGroupedNotification(this.context, members, alert, false);
        this.notificationManager.notify(target.tag, target.id, notification);
        for (ActiveNotification member : members) {
            if (member != target) {
                this.notificationManager.cancel(member.tag, member.id);
            }
        }
    }

    private ArrayList<ActiveNotification> members(String card) {
        ArrayList<ActiveNotification> members = new ArrayList<>();
        for (PostedNotification entry : this.state.posted) {
            ActiveNotification member = this.state.entries.get(entry.tag);
            ReadNotificationIdentity identity = InputParsers.parseChatTag(entry.tag);
            if (member != null && identity != null && card.equals(CardNotificationHelper.cardKey(identity))) {
                members.add(member);
            }
        }
        return members;
    }

    private void load() {
        SharedPreferences preferences = preferences();
        try {
            JSONArray list = new JSONArray(preferences.getString("posted", "[]"));
            for (int index = 0; index < list.length(); index++) {
                this.posted.add(new PostedNotification(list.getJSONArray(index).getString(0), list.getJSONArray(index).getInt(1)));
            }
            JSONObject pending = new JSONObject(preferences.getString("pending_cards", "{}"));
            for (Iterator<String> keys = pending.keys(); keys.hasNext();) {
                String key = keys.next();
                this.pendingCards.put(key, pending.getLong(key));
            }
            JSONObject tags = new JSONObject(preferences.getString("card_tags", "{}"));
            for (Iterator<String> keys = tags.keys(); keys.hasNext();) {
                String key = keys.next();
                this.cardTags.put(key, tags.getString(key));
            }
        } catch (JSONException e) {
            this.posted.clear();
            this.pendingCards.clear();
            this.cardTags.clear();
        }
    }

    private SharedPreferences preferences() {
        return this.context.getSharedPreferences("lets_conversation_notifications_store_v1", 0);
    }
}
