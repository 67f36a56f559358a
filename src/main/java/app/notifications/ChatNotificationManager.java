/*
 * Manages chat notifications and conversation shortcuts. Most calls arrive through dispatch, which
 * maps a method name and an argument map onto the operations below while holding the shared static
 * lock. A session is an owner, a scope and a random generation kept in shared preferences.
 * Activating or clearing a session rewrites it, and tag, payload and shortcut checks compare
 * against its owner and generation, so items from an older session are refused. Posting takes two
 * steps: beginPost stores a tag under a fresh preparation id, and post must present that id with
 * the same tag before anything is queued.
 */
package app.notifications;

import app.notifications.chat.NotificationLambda;

import kotlin.text.StringsKt;

import app.shortcut.ShortcutHelper;

import avatars.LetterAvatars;

import callbacks.ListLambda;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import intents.NotificationIntents;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.Pair;

import values.ValueReaders;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.PersistableBundle;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatNotificationManager {
    /**
     * Guards dispatch, handleSelectIntent, replaceNotifications and clearRouteToken. Because it is
     * static, every instance synchronizes on the same object. Public methods such as beginPost or
     * publishShortcut take no lock themselves and are covered only when reached through dispatch.
     */
    public static final Object lock = new Object();
    /**
     * Maps each package name to its preparation map, which links each preparation id returned by
     * beginPost to its tag. Insertion order makes the first key the oldest, which beginPost evicts
     * at 48 entries. Entries are consumed by post and removed by abandonPost, dismissRead,
     * replaceNotifications and session resets.
     */
    public static final LinkedHashMap<String, LinkedHashMap<String, String>> pendingTagsByPackage = new LinkedHashMap<>();
    /**
     * Holds the visible-conversation state per package name: a token, plus the session,
     * conversation and route token recorded by setVisibleConversation. post reads it to silence
     * notifications for the conversation on screen.
     */
    public static final LinkedHashMap<String, TokenState> statesByPackage = new LinkedHashMap<>();
    /**
     * Holds one listener per package name, read by refreshListener after every dispatch.
     */
    public static final LinkedHashMap<String, PendingRequest> listenersByPackage = new LinkedHashMap<>();
    public static final LinkedHashMap unusedMaps = new LinkedHashMap<>();
    public final Context appContext;
    /**
     * A two-argument function that postNotification invokes with the context and the notification
     * map. It returns the Notification that is queued, and here it is bound to PersonBuilder's
     * build.
     */
    public final Function2 postBuilder;
    /**
     * The store that owns the posted list, the queued notifications, the card maps and the
     * markRead and sendReply operations used below.
     */
    public final NotificationStore notifier;

    /**
     * The store is created per instance, while prepared tags and visible state live in the static
     * maps and are shared by every instance in the process.
     */
    public ChatNotificationManager(Context context) {
        this.appContext = context;
        this.postBuilder = new NotificationLambda(2, PersonBuilder.INSTANCE, PersonBuilder.class, "build", "build(Landroid/content/Context;Ljava/util/Map;)Landroid/app/Notification;", 0, 0, 1);
        this.notifier = new NotificationStore(context);
    }

    // Trimmed label of 1..160 chars without control characters, otherwise throws.
    public static String sanitizeLabel(Object value) {
        // Any input that is not a String, null included, falls through to the exception. Example:
        // "  Team  " trims to "Team" and is returned. "a\tb" fails because the tab is below the
        // space character, and a 161-character string fails the length check.
        String text = value instanceof String ? (String) value : null;
        String label = null;
        if (text != null) {
            String trimmed = StringsKt.trim(text).toString();
            if (trimmed != null) {
                if (trimmed.length() > 0 && trimmed.length() <= 160) {
                    int index = 0;
                    while (true) {
                        if (index >= trimmed.length()) {
                            label = trimmed;
                            break;
                        }
                        if (trimmed.charAt(index) < ' ') {
                            break;
                        }
                        index++;
                    }
                }
                if (label != null) {
                    return label;
                }
            }
        }
        throw new IllegalStateException("label");
    }

    /**
     * Checks a post request against the current session and a matching beginPost preparation. It
     * then builds the notification, cancels older copies under the same tag, records the post in
     * the store's list within a budget of 48 and queues it. A failed check returns false before
     * any state changes. After the checks pass, a stored tag that does not parse can still throw
     * IllegalArgumentException. It is reached from dispatch under the lock.
     */
    public static boolean postNotification(ChatNotificationManager manager, Map arguments) throws JSONException {
        Context context = manager.appContext;
        ConversationSession current = manager.getCurrentSession();
        if (current != null) {
            // A session whose matchesGeneration rejects the arguments is treated as absent, so a
            // caller working from an older generation gets false.
            if (!current.matchesGeneration(arguments)) {
                current = null;
            }
            if (current != null) {
                String generation = current.generation;
                long ownerId = current.ownerId;
                Object notificationValue = arguments.get("notification");
                Map notification = notificationValue instanceof Map ? (Map) notificationValue : null;
                if (notification != null) {
                    Set keys = notification.keySet();
                    // every key of the notification map must be a string
                    if (keys == null || !keys.isEmpty()) {
                        for (Object key : keys) {
                            if (!(key instanceof String)) {
                                return false;
                            }
                        }
                    }
                    Object idValue = notification.get("id");
                    Integer id = idValue instanceof Integer ? (Integer) idValue : null;
                    // The id must be an Integer of zero or more; a Long or a negative value fails
                    // the post. This int becomes the platform notification id paired with the tag.
                    if (id != null) {
                        if (id.intValue() < 0) {
                            id = null;
                        }
                        if (id != null) {
                            int notificationId = id;
                            Object platformValue = notification.get("platformSpecifics");
                            Map platform = platformValue instanceof Map ? (Map) platformValue : null;
                            if (platform != null) {
                                Object tagValue = platform.get("tag");
                                String tag = tagValue instanceof String ? (String) tagValue : null;
                                if (tag != null) {
                                    Object preparationValue = arguments.get("preparation_id");
                                    String preparationId = preparationValue instanceof String ? (String) preparationValue : null;
                                    // The preparation id must still be held and must map to
                                    // exactly this tag. A post is therefore accepted only after a
                                    // successful beginPost for the same tag, and each preparation
                                    // works once because it is removed after building.
                                    if (preparationId != null && Objects.equals(manager.getPreparedTags().get(preparationId), tag)) {
                                        ReadNotificationIdentity identity = InputParsers.parseChatTag(tag);
                                        if (identity != null) {
                                            long conversation = identity.conversationId;
                                            String tagGeneration = identity.generation;
                                            long tagOwner = identity.ownerId;
                                            // Zero means the tag's owner equals the session owner.
                                            // Together with the generation check, this refuses a
                                            // tag minted under an earlier activation. The value is
                                            // reused for the silencing check below.
                                            int ownerComparison = tagOwner < ownerId ? -1 : tagOwner == ownerId ? 0 : 1;
                                            if (ownerComparison == 0 && Objects.equals(tagGeneration, generation)) {
                                                Object payloadValue = notification.get("payload");
                                                JSONObject payload = JsonParser.parseObject(payloadValue instanceof String ? (String) payloadValue : null);
                                                if (payload != null) {
                                                    Iterator<String> payloadKeyIterator = payload.keys();
                                                    // The payload may hold any subset of the five listed
                                                    // keys, and one extra key rejects the post. The
                                                    // identity read from those values must equal the
                                                    // tag's identity with its generation removed, so
                                                    // payload and tag name the same owner, conversation
                                                    // and event.
                                                    Set payloadKeys = SequencesKt.toSet(SequencesKt.asSequence(payloadKeyIterator));
                                                    if (ArraysKt.toSet(new String[]{"type", "recipient_user_id", "conversation_id", "notification_id", "group_id"}).containsAll(payloadKeys)) {
                                                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(payloadKeys, 10));
                                                        Map payloadMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                                        for (Object key : payloadKeys) {
                                                            payloadMap.put(key, payload.get((String) key));
                                                        }
                                                        ReadNotificationIdentity payloadIdentity = InputParsers.identityFromPayload(payloadMap);
                                                        if (payloadIdentity != null && payloadIdentity.equals(ReadNotificationIdentity.withGeneration(identity, null))) {
                                                            // title and body may be missing, otherwise they must be strings of at most 4096 chars
                                                            for (Object key : ArraysKt.asList(new String[]{"title", "body"})) {
                                                                Object text = notification.get((String) key);
                                                                if (text != null && !(text instanceof String && ((String) text).length() <= 4096)) {
                                                                    return false;
                                                                }
                                                            }
                                                            // The channel and icon names are fixed, and the icon
                                                            // must resolve as a drawable in this package;
                                                            // getIdentifier returns 0 when it is missing.
                                                            if (!Objects.equals(platform.get("channelId"), "lets_messages") || !Objects.equals(platform.get("icon"), "ic_notification_lets") || context.getResources().getIdentifier("ic_notification_lets", "drawable", context.getPackageName()) == 0) {
                                                                return false;
                                                            }
                                                            Object shortcutId = platform.get("shortcutId");
                                                            // When a shortcutId is supplied it must equal the
                                                            // session's key for this conversation; when it is
                                                            // absent, no shortcut link is checked. Posting also
                                                            // stops whenever the app's notifications are
                                                            // disabled.
                                                            if (shortcutId != null && !shortcutId.equals(current.chatKey(conversation)) || !context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                                                                return false;
                                                            }
                                                            // This runs only after every check has passed, so a
                                                            // rejected post never triggers the reset inside
                                                            // migrateIntentVersion.
                                                            manager.migrateIntentVersion(current);
                                                            TokenState tokenState = manager.getState();
                                                            // Silencing needs a held token and a recorded
                                                            // visible session equal to the current one. A stale
                                                            // visible state from another session leaves the
                                                            // alert as it is.
                                                            if (tokenState.token != null && Objects.equals(tokenState.session, current) && ownerComparison == 0 && Objects.equals(tagGeneration, generation)) {
                                                                Long visibleConversation = tokenState.conversationId;
                                                                // the conversation on screen gets a silent notification
                                                                if (visibleConversation != null && conversation == visibleConversation.longValue()) {
                                                                    // Kotlin's plus returns new maps, so only the copy
                                                                    // handed to postBuilder carries silent=true and the
                                                                    // caller's maps keep their values.
                                                                    Map specifics = MapsKt.plus(platform, new Pair("silent", Boolean.TRUE));
                                                                    notification = MapsKt.plus(notification, new Pair("platformSpecifics", specifics));
                                                                }
                                                            }
                                                            Notification builtNotification = (Notification) manager.postBuilder.invoke(context, notification);
                                                            // The preparation is consumed only after the builder
                                                            // returns. If building throws, the preparation id
                                                            // stays usable for another attempt.
                                                            manager.getPreparedTags().remove(preparationId);
                                                            NotificationStore notificationStore = manager.notifier;
                                                            List stored = notificationStore.list();
                                                            // This is read from the list before the post changes
                                                            // it. A tag that is not yet listed counts as new,
                                                            // which later decides whether a card tag is
                                                            // registered.
                                                            boolean isNewTag = true;
                                                            for (Object entry : stored) {
                                                                if (((PostedNotification) entry).tag.equals(tag)) {
                                                                    isNewTag = false;
                                                                    break;
                                                                }
                                                            }
                                                            List previous = notificationStore.list();
                                                            NotificationManager notificationManager = notificationStore.notificationManager;
                                                            // Candidates for cancelling come from both the
                                                            // stored list and the system's active notifications
                                                            // with this tag. Any candidate with a different id
                                                            // is cancelled. Example: stored (tag,3), active
                                                            // (tag,5) and new id 5 cancel (tag,3) and leave
                                                            // (tag,5).
                                                            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                                                            ArrayList activeWithTag = new ArrayList<>();
                                                            for (StatusBarNotification active : activeNotifications) {
                                                                String activeTag = active.getTag();
                                                                if (activeTag != null && activeTag.equals(tag)) {
                                                                    activeWithTag.add(new PostedNotification(activeTag, active.getId()));
                                                                }
                                                            }
                                                            List combined = CollectionsKt.plus(previous, activeWithTag);
                                                            ArrayList stale = new ArrayList<>();
                                                            for (Object entry : combined) {
                                                                PostedNotification posted = (PostedNotification) entry;
                                                                if (posted.tag.equals(tag) && posted.id != notificationId) {
                                                                    stale.add(entry);
                                                                }
                                                            }
                                                            for (PostedNotification posted : (List<PostedNotification>) CollectionsKt.distinct(stale)) {
                                                                notificationManager.cancel(posted.tag, posted.id);
                                                            }
                                                            // The new entry replaces every older entry for this
                                                            // tag and is appended at the end. The list therefore
                                                            // runs from oldest to newest, and index 0 is the
                                                            // next to evict.
                                                            ArrayList others = new ArrayList<>();
                                                            for (Object entry : previous) {
                                                                if (!((PostedNotification) entry).tag.equals(tag)) {
                                                                    others.add(entry);
                                                                }
                                                            }
                                                            ArrayList updatedList = (ArrayList) CollectionsKt.toMutableList(others);
                                                            updatedList.add(new PostedNotification(tag, notificationId));
                                                            // drop the oldest notifications while notifications plus their groups exceed 48
                                                            while (true) {
                                                                int entryCount = updatedList.size();
                                                                ArrayList groupKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedList, 10));
                                                                for (PostedNotification posted : (ArrayList<PostedNotification>) updatedList) {
                                                                    ReadNotificationIdentity postedIdentity = InputParsers.parseChatTag(posted.tag);
                                                                    if (postedIdentity == null) {
                                                                        // Every listed tag must parse and carry a
                                                                        // generation. Otherwise the loop throws after stale
                                                                        // notifications were already cancelled and before
                                                                        // the list is saved.
                                                                        throw new IllegalArgumentException("Required value was null.");
                                                                    }
                                                                    String postedGeneration = postedIdentity.generation;
                                                                    if (postedGeneration == null) {
                                                                        throw new IllegalArgumentException("Required value was null.");
                                                                    }
                                                                    groupKeys.add("lets-chat-group-v1|" + postedGeneration + "|" + postedIdentity.ownerId + "|" + postedIdentity.conversationId);
                                                                }
                                                                // Each distinct generation, owner and conversation
                                                                // counts as one group, so the budget counts entries
                                                                // plus groups. Example: 40 entries over 9
                                                                // conversations total 49, so the oldest is cancelled
                                                                // and unregistered; the total drops to 47 if it was
                                                                // its conversation's last entry, otherwise to 48.
                                                                // The new entry is never evicted, since on its own
                                                                // it counts only 2.
                                                                if (CollectionsKt.distinct(groupKeys).size() + entryCount <= 48) {
                                                                    break;
                                                                }
                                                                PostedNotification evicted = (PostedNotification) updatedList.remove(0);
                                                                notificationManager.cancel(evicted.tag, evicted.id);
                                                                NotificationIntents.unregisterTag(notificationStore.context, evicted.tag);
                                                            }
                                                            notificationStore.setList(updatedList);
                                                            // A random ack value goes into the extras, so each
                                                            // queued post carries its own marker even when tag
                                                            // and id repeat.
                                                            builtNotification.extras.putString("lets.post.ack.v1", UUID.randomUUID().toString());
                                                            // The notification is queued under its tag rather
                                                            // than shown here, and a later post with the same
                                                            // tag replaces the queued entry.
                                                            notificationStore.getQueued().put(tag, new QueuedNotification(notificationId, builtNotification));
                                                            Map pendingCards = notificationStore.getPendingCards();
                                                            ReadNotificationIdentity cardIdentity = InputParsers.parseChatTag(tag);
                                                            if (cardIdentity == null) {
                                                                throw new IllegalArgumentException("Required value was null.");
                                                            }
                                                            // Any pending card under this tag's card key is
                                                            // dropped. A card tag is recorded only for a tag new
                                                            // to the list and when the built notification's
                                                            // group alert behavior is not 1.
                                                            pendingCards.remove(CardNotificationHelper.cardKey(cardIdentity));
                                                            if (isNewTag && builtNotification.getGroupAlertBehavior() != 1) {
                                                                Map cardTags = notificationStore.getCardTags();
                                                                ReadNotificationIdentity newCardIdentity = InputParsers.parseChatTag(tag);
                                                                if (newCardIdentity == null) {
                                                                    throw new IllegalArgumentException("Required value was null.");
                                                                }
                                                                cardTags.put(CardNotificationHelper.cardKey(newCardIdentity), tag);
                                                            }
                                                            // Store changes are persisted only here, after the
                                                            // list, queue and card maps have all been updated.
                                                            notificationStore.save();
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decides under the lock whether a notification-selection intent may go through. Intents with
     * any other action return true untouched. So do selection intents whose payload type is
     * neither chat_message nor chat_reaction. A missing or unparsable payload returns false.
     */
    public final boolean handleSelectIntent(Intent intent) throws JSONException {
        boolean result;
        synchronized (lock) {
            boolean foreground = Objects.equals(intent.getAction(), "SELECT_FOREGROUND_NOTIFICATION");
            result = true;
            if (foreground || Objects.equals(intent.getAction(), "SELECT_NOTIFICATION")) {
                JSONObject payload = JsonParser.parseObject(intent.getStringExtra("payload"));
                if (payload != null) {
                    String type = payload.optString("type");
                    if (Objects.equals(type, "chat_message") || Objects.equals(type, "chat_reaction")) {
                        ConversationSession current = getCurrentSession();
                        if (current != null) {
                            String tag = intent.getStringExtra("lets_notification_tag");
                            if (tag == null) {
                                // Without a tag, only a background chat_message is accepted, and
                                // only when its payload names an enabled shortcut of the current
                                // session. That is the payload shape publishShortcut puts on a
                                // shortcut's launch intent. optLong gives 0 for a missing number,
                                // which never equals a session owner because owners must be
                                // positive.
                                if (!foreground && Objects.equals(type, "chat_message")) {
                                    Pair[] entries = new Pair[3];
                                    String shortcutId = payload.optString("notification_id");
                                    entries[0] = new Pair("shortcut_id", shortcutId);
                                    Long ownerId = payload.optLong("recipient_user_id");
                                    entries[1] = new Pair("owner_id", ownerId);
                                    Long conversationId = payload.optLong("conversation_id");
                                    entries[2] = new Pair("conversation_id", conversationId);
                                    result = isCurrentShortcut(MapsKt.mapOf(entries));
                                } else {
                                    result = false;
                                }
                            } else {
                                // A tagged intent must carry a tag of the current owner and
                                // generation and a payload whose identity equals the tag's without
                                // the generation. It must also carry the category
                                // NotificationIntents derives from the tag and the foreground
                                // flag. A foreground selection must also be a chat_message from
                                // the lets_chat_quick_reply action.
                                ReadNotificationIdentity identity = InputParsers.parseChatTag(tag);
                                if (identity != null && (identity.ownerId == current.ownerId && Objects.equals(identity.generation, current.generation))) {
                                    Iterator<String> keys = payload.keys();
                                    Sequence keySequence = SequencesKt.asSequence(keys);
                                    Map payloadMap = new LinkedHashMap<>();
                                    for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
                                        Object key = iterator.next();
                                        payloadMap.put(key, payload.get((String) key));
                                    }
                                    Set<String> categories;
                                    if (!Objects.equals(InputParsers.identityFromPayload(payloadMap), ReadNotificationIdentity.withGeneration(identity, null))
                                            || (categories = intent.getCategories()) == null
                                            || !categories.contains(NotificationIntents.categoryFor(tag, foreground))
                                            || foreground && (!Objects.equals(type, "chat_message")
                                            || !Objects.equals(intent.getStringExtra("actionId"), "lets_chat_quick_reply"))) {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                            }
                        } else {
                            result = false;
                        }
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Makes the given owner and scope the current session. If the existing session already
     * matches, it only runs the intent-version migration and keeps its generation. Otherwise it
     * wipes preferences, visible state, prepared tags and the store, clears the previous owner's
     * notifications and disables every chat shortcut. It then writes the new session. A missing
     * owner_id or scope throws before anything changes.
     */
    public final void activateConversation(Map arguments) {
        Long ownerValue = ValueReaders.readLong(arguments.get("owner_id"));
        if (ownerValue == null) {
            throw new IllegalStateException("owner");
        }
        long owner = ownerValue;
        String scope = ValueReaders.readString(arguments.get("scope"));
        if (scope == null) {
            throw new IllegalStateException("scope");
        }
        ConversationSession current = getCurrentSession();
        if (current != null && current.matchesOwner(arguments)) {
            migrateIntentVersion(current);
            return;
        }
        // Clearing first means getCurrentSession returns null until the new values are committed.
        // A failed commit throws before any other state is touched.
        if (!getPreferences().edit().clear().commit()) {
            throw new IllegalStateException("Check failed.");
        }
        TokenState state = getState();
        // The token itself is kept; only the visible session, conversation and route token are
        // dropped, unlike clearRouteToken.
        state.session = null;
        state.conversationId = null;
        state.routeName = null;
        getPreparedTags().clear();
        this.notifier.reset();
        // The old owner's notifications are cleared only when a session existed. With none, the
        // store reset above is all that happens.
        if (current != null) {
            NotificationStore.clearFor$default(this.notifier, current.ownerId, null, null, null, 24);
        }
        Iterable shortcuts = listChatShortcuts();
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
        for (ShortcutInfo info : (Iterable<ShortcutInfo>) shortcuts) {
            ids.add(info.getId());
        }
        disableShortcuts(ids);
        // The fresh random generation invalidates every tag, preparation and payload check tied to
        // the old one. A failed commit here throws after the old state has already been wiped.
        if (!getPreferences().edit().putLong("owner_id", owner).putString("scope", scope).putString("generation", UUID.randomUUID().toString()).putInt("intent_version", 1).commit()) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /**
     * Clears the whole visible state, token included, but only when the given token equals the
     * held one. A null argument matches a null token, which only nulls fields that are already
     * empty apart from the visible ones.
     */
    public final void clearRouteToken(String routeToken) {
        synchronized (lock) {
            TokenState state = getState();
            if (Objects.equals(state.token, routeToken)) {
                state.token = null;
                state.session = null;
                state.conversationId = null;
                state.routeName = null;
            }
        }
    }

    /**
     * The first step of posting. It checks the tag against the current session and confirms that
     * notifications are enabled, then returns a random preparation id that post must present with
     * the same tag. It returns null when any check fails.
     */
    public final String beginPost(Map arguments) {
        ConversationSession current = getCurrentSession();
        if (current != null) {
            if (!current.matchesGeneration(arguments)) {
                current = null;
            }
            if (current != null) {
                Object tagValue = arguments.get("tag");
                String tag = tagValue instanceof String ? (String) tagValue : null;
                if (tag != null) {
                    ReadNotificationIdentity identity = InputParsers.parseChatTag(tag);
                    if (identity != null && identity.ownerId == current.ownerId && Objects.equals(identity.generation, current.generation)
                            && this.appContext.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                        migrateIntentVersion(current);
                        // keep at most 48 prepared posts, dropping the oldest
                        while (getPreparedTags().size() >= 48) {
                            LinkedHashMap<String, String> preparedTags = getPreparedTags();
                            Set keys = getPreparedTags().keySet();
                            // LinkedHashMap iterates in insertion order, so the first key is the
                            // oldest preparation. At 48 entries one is removed, leaving 47, and
                            // the put below brings the count back to 48.
                            preparedTags.remove(CollectionsKt.first(keys));
                        }
                        String preparationId = UUID.randomUUID().toString();
                        getPreparedTags().put(preparationId, tag);
                        return preparationId;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the session for the given owner, returning false unless both owner_id and scope are
     * readable. With no session it goes ahead only if the preference file is completely empty, so
     * leftover partial data blocks it. With a session, matchesOwner must accept the arguments. It
     * clears notifications for the owner passed in and writes no new session.
     */
    public final boolean clearAll(Map arguments) {
        Long ownerValue = ValueReaders.readLong(arguments.get("owner_id"));
        if (ownerValue != null) {
            long owner = ownerValue;
            if (ValueReaders.readString(arguments.get("scope")) != null) {
                ConversationSession current = getCurrentSession();
                if (current == null || current.matchesOwner(arguments)) {
                    if (current == null) {
                        Map all = getPreferences().getAll();
                        if (!all.isEmpty()) {
                            return false;
                        }
                    }
                    if (!getPreferences().edit().clear().commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    TokenState state = getState();
                    state.session = null;
                    state.conversationId = null;
                    state.routeName = null;
                    getPreparedTags().clear();
                    this.notifier.reset();
                    NotificationStore.clearFor$default(this.notifier, owner, null, null, null, 24);
                    Iterable shortcuts = listChatShortcuts();
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                    for (ShortcutInfo info : (Iterable<ShortcutInfo>) shortcuts) {
                        ids.add(info.getId());
                    }
                    disableShortcuts(ids);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A session exists only when owner_id is positive and both scope and generation are stored. A
     * cleared preference file gives null, which callers treat as having no session.
     */
    public final ConversationSession getCurrentSession() {
        long owner = getPreferences().getLong("owner_id", 0L);
        ConversationSession session = null;
        if (owner > 0L) {
            String scope = getPreferences().getString("scope", null);
            if (scope != null) {
                String generation = getPreferences().getString("generation", null);
                if (generation != null) {
                    session = new ConversationSession(owner, scope, generation);
                }
            }
        }
        return session;
    }

    /**
     * Under the lock, clears store notifications for a batch of 1 to 48 tags. Every tag must parse
     * and belong to the current owner and generation. Unless allowConversations is true, all tags
     * must share the first tag's conversation. Any failure returns silently with nothing changed.
     */
    public final void replaceNotifications(ArrayList tags, boolean allowConversations) {
        synchronized (lock) {
            ConversationSession current = getCurrentSession();
            if (current != null) {
                int size = tags.size();
                if (1 <= size && size < 49) {
                    ArrayList identities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                    Iterator iterator = tags.iterator();
                    parsing:
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Every tag has parsed by this point and there is at least one, so
                            // first always exists. Its conversation is the reference when
                            // allowConversations is false.
                            long conversation = ((ReadNotificationIdentity) CollectionsKt.first(identities)).conversationId;
                            if (!identities.isEmpty()) {
                                for (ReadNotificationIdentity identity : (ArrayList<ReadNotificationIdentity>) identities) {
                                    if (!(identity.ownerId == current.ownerId && Objects.equals(identity.generation, current.generation) && (allowConversations || identity.conversationId == conversation))) {
                                        break parsing;
                                    }
                                }
                            }
                            Set entries = getPreparedTags().entrySet();
                            CollectionsKt.removeAll(entries, new ListLambda(tags, 12));
                            // Groups identities by conversation in first-seen order, then clears
                            // each group's event ids through one clearFor call. Example: tags for
                            // conversations 5, 5 and 7 give two calls, one for 5 with two ids and
                            // one for 7 with one id.
                            LinkedHashMap byConversation = new LinkedHashMap<>();
                            for (Object item : identities) {
                                Long key = ((ReadNotificationIdentity) item).conversationId;
                                Object group = byConversation.get(key);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    byConversation.put(key, group);
                                }
                                ((List) group).add(item);
                            }
                            for (Map.Entry conversationGroup : (Set<Map.Entry>) byConversation.entrySet()) {
                                long conversationId = ((Number) conversationGroup.getKey()).longValue();
                                Iterable group = (List) conversationGroup.getValue();
                                Long conversationKey = conversationId;
                                ArrayList notificationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                                for (ReadNotificationIdentity identity : (Iterable<ReadNotificationIdentity>) group) {
                                    notificationIds.add(identity.eventId);
                                }
                                NotificationStore.clearFor$default(this.notifier, current.ownerId, conversationKey, CollectionsKt.toSet(notificationIds), current.generation, 16);
                            }
                            refreshListener();
                            break;
                        }
                        ReadNotificationIdentity parsed = InputParsers.parseChatTag((String) iterator.next());
                        if (parsed == null) {
                            break;
                        }
                        identities.add(parsed);
                    }
                }
            }
        }
    }

    /**
     * Marks events of one kind as read in one conversation and returns the count from the store's
     * markRead. It returns 0 when no session of the given generation exists. notification_ids must
     * be a list of 1 to 128 strings, each fully matching readKind's pattern. Anything else throws,
     * so one bad id rejects the whole batch, and duplicate ids collapse in the set.
     */
    public final int dismissRead(Map arguments, NotificationKind readKind) {
        ConversationSession current = getCurrentSession();
        if (current != null) {
            if (!current.matchesGeneration(arguments)) {
                current = null;
            }
            if (current != null) {
                Object conversationValue = arguments.get("conversation_id");
                Long conversationId;
                // An Integer is widened to long. Zero, a negative value or any other type becomes
                // null and throws below. Example: Integer 7 gives 7L, and Long 0 gives null.
                if (conversationValue instanceof Integer) {
                    long value = ((Number) conversationValue).intValue();
                    conversationId = value <= 0L ? null : Long.valueOf(value);
                } else if (!(conversationValue instanceof Long)) {
                    conversationId = null;
                } else {
                    conversationId = ((Number) conversationValue).longValue() <= 0L ? null : (Long) conversationValue;
                }
                if (conversationId == null) {
                    throw new IllegalStateException("conversation");
                }
                long conversation = conversationId;
                Object idsValue = arguments.get("notification_ids");
                List ids = idsValue instanceof List ? (List) idsValue : null;
                if (ids == null) {
                    throw new IllegalStateException("events");
                }
                int size = ids.size();
                if (1 > size || size >= 129) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ArrayList validIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
                for (Object item : ids) {
                    String id = item instanceof String ? (String) item : null;
                    if (id != null) {
                        Pattern pattern = Pattern.compile(readKind.pattern);
                        if (!pattern.matcher(id).matches()) {
                            id = null;
                        }
                    }
                    if (id == null) {
                        throw new IllegalStateException("event");
                    }
                    validIds.add(id);
                }
                Set events = CollectionsKt.toSet(validIds);
                Set entries = getPreparedTags().entrySet();
                // Drops the prepared entries that SessionMatcher selects for this session,
                // conversation, kind and events before marking them read.
                CollectionsKt.removeAll(entries, new SessionMatcher(current, conversation, readKind, events));
                return this.notifier.markRead(current.ownerId, conversationId, events, current.generation, readKind);
            }
        }
        return 0;
    }

    /**
     * Picks an operation by method name, runs it under the lock and returns its result. An unknown
     * name throws IllegalStateException("unsupported"). The finally block calls refreshListener
     * after every call, success or not. A failure there is caught and discarded, so it cannot
     * replace the operation's result or exception.
     */
    public final Object dispatch(String method, Map arguments) throws JSONException {
        Object result;
        synchronized (lock) {
            handled:
            {
                try {
                    boolean success = true;
                    String routeToken = null;
                    result = null;
                    // Each case tests the name's hashCode first and then confirms with equals. A
                    // different name with the same hash reaches break and then the unsupported
                    // exception.
                    switch (method.hashCode()) {
                        case -1655974669:
                            if (method.equals("activate")) {
                                activateConversation(arguments);
                                result = Boolean.TRUE;
                                break handled;
                            }
                            break;
                        case -1599281579:
                            if (method.equals("isCurrentShortcut")) {
                                result = isCurrentShortcut(arguments);
                                break handled;
                            }
                            break;
                        case -1371919552:
                            if (method.equals("dismissRead")) {
                                result = dismissRead(arguments, NotificationKind.MESSAGE);
                                break handled;
                            }
                            break;
                        case -1072953111:
                            if (method.equals("beginPost")) {
                                result = beginPost(arguments);
                                break handled;
                            }
                            break;
                        case -934610812:
                            if (method.equals("remove")) {
                                result = removeNotification(arguments);
                                break handled;
                            }
                            break;
                        case -752836013:
                            if (method.equals("setVisibleConversation")) {
                                ConversationSession session = getCurrentSession();
                                if (session == null || !session.matchesGeneration(arguments)) {
                                    session = null;
                                }
                                Object conversationValue = arguments.get("conversation_id");
                                Long conversation;
                                if (conversationValue instanceof Integer) {
                                    long value = ((Number) conversationValue).intValue();
                                    conversation = value <= 0L ? null : Long.valueOf(value);
                                } else if (conversationValue instanceof Long) {
                                    conversation = ((Number) conversationValue).longValue() <= 0L ? null : (Long) conversationValue;
                                } else {
                                    conversation = null;
                                }
                                Object candidate = arguments.get("route_token");
                                String candidateToken = candidate instanceof String ? (String) candidate : null;
                                // The route token must be exactly 32 lowercase hexadecimal
                                // characters. An invalid token counts as absent, so the call
                                // returns false.
                                if (candidateToken != null && Pattern.compile("[0-9a-f]{32}").matcher(candidateToken).matches()) {
                                    routeToken = candidateToken;
                                }
                                TokenState state;
                                // A visible conversation is recorded only while a token is already
                                // held. The route token goes into the routeName field, which
                                // clearVisibleConversation compares against.
                                if (session != null && conversation != null && routeToken != null && (state = getState()).token != null) {
                                    state.session = session;
                                    state.conversationId = conversation;
                                    state.routeName = routeToken;
                                } else {
                                    success = false;
                                }
                                result = success;
                                break handled;
                            }
                            break;
                        case -242327420:
                            // Returns the store's entries for the session plus the maps of
                            // prepared tags with the same owner and generation, with duplicates
                            // removed. Unparsable prepared tags are skipped. Without a matching
                            // session it returns an empty list.
                            if (method.equals("delivered")) {
                                ConversationSession session = getCurrentSession();
                                if (session != null && session.matchesGeneration(arguments)) {
                                    List stored = this.notifier.listForSession(session);
                                    Iterable preparedTags = getPreparedTags().values();
                                    ArrayList prepared = new ArrayList<>();
                                    for (String tag : (Iterable<String>) preparedTags) {
                                        ReadNotificationIdentity identity = InputParsers.parseChatTag(tag);
                                        if (identity != null) {
                                            prepared.add(identity);
                                        }
                                    }
                                    ArrayList matching = new ArrayList<>();
                                    for (Object item : prepared) {
                                        ReadNotificationIdentity identity = (ReadNotificationIdentity) item;
                                        if (identity.ownerId == session.ownerId && Objects.equals(identity.generation, session.generation)) {
                                            matching.add(item);
                                        }
                                    }
                                    ArrayList preparedMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                                    for (ReadNotificationIdentity identity : (ArrayList<ReadNotificationIdentity>) matching) {
                                        preparedMaps.add(identity.toMap());
                                    }
                                    result = CollectionsKt.distinct(CollectionsKt.plus(stored, preparedMaps));
                                    break handled;
                                }
                                result = EmptyList.INSTANCE;
                                break handled;
                            }
                            break;
                        case -235365105:
                            if (method.equals("publish")) {
                                result = publishShortcut(arguments);
                                break handled;
                            }
                            break;
                        case 3446944:
                            if (method.equals("post")) {
                                result = postNotification(this, arguments);
                                break handled;
                            }
                            break;
                        case 94746189:
                            if (method.equals("clear")) {
                                result = clearAll(arguments);
                                break handled;
                            }
                            break;
                        case 172543281:
                            // Sends a reply through the store only when all of these hold: the
                            // session generation matches, conversation_id is a positive Integer or
                            // Long, notification_id is chat_ followed by 32 lowercase hex digits,
                            // and the text is non-blank with at most 4000 code points. Any failed
                            // condition returns false without calling sendReply.
                            if (method.equals("completeReply")) {
                                ConversationSession session = getCurrentSession();
                                if (session == null || !session.matchesGeneration(arguments)) {
                                    session = null;
                                }
                                Object conversationValue = arguments.get("conversation_id");
                                Long conversation;
                                if (conversationValue instanceof Integer) {
                                    long value = ((Number) conversationValue).intValue();
                                    conversation = value <= 0L ? null : Long.valueOf(value);
                                } else if (conversationValue instanceof Long) {
                                    conversation = ((Number) conversationValue).longValue() <= 0L ? null : (Long) conversationValue;
                                } else {
                                    conversation = null;
                                }
                                Object idValue = arguments.get("notification_id");
                                String rawNotificationId = idValue instanceof String ? (String) idValue : null;
                                if (rawNotificationId != null && !Pattern.compile("chat_[0-9a-f]{32}").matcher(rawNotificationId).matches()) {
                                    rawNotificationId = null;
                                }
                                Object textValue = arguments.get("text");
                                String content = textValue instanceof String ? (String) textValue : null;
                                // Counting code points means a character that takes two chars,
                                // such as an emoji, counts once toward the 4000 limit.
                                if (content == null || StringsKt.isBlank(content) || content.codePointCount(0, content.length()) > 4000) {
                                    content = null;
                                }
                                result = session != null && conversation != null && rawNotificationId != null && content != null
                                        && this.notifier.sendReply(new ReadNotificationIdentity(session.ownerId, conversation.longValue(), rawNotificationId, session.generation, null, 16), content);
                                break handled;
                            }
                            break;
                        case 755079349:
                            // Drops a preparation so its tag can no longer be posted. It returns
                            // false when the session does not match or the id was not held.
                            if (method.equals("abandonPost")) {
                                ConversationSession session = getCurrentSession();
                                if (session != null && session.matchesGeneration(arguments)) {
                                    LinkedHashMap<String, String> preparedTags = getPreparedTags();
                                    Object preparationValue = arguments.get("preparation_id");
                                    String preparationId = preparationValue instanceof String ? (String) preparationValue : null;
                                    if (preparationId == null || preparedTags.remove(preparationId) == null) {
                                        success = false;
                                    }
                                } else {
                                    success = false;
                                }
                                result = success;
                                break handled;
                            }
                            break;
                        case 934269576:
                            if (method.equals("clearVisibleConversation")) {
                                Object tokenValue = arguments.get("route_token");
                                String storedToken = tokenValue instanceof String ? (String) tokenValue : null;
                                if (storedToken != null) {
                                    TokenState state = getState();
                                    // routeName holds the route token recorded by
                                    // setVisibleConversation. This call returns TRUE whether or
                                    // not anything was cleared.
                                    if (Objects.equals(state.routeName, storedToken)) {
                                        state.session = null;
                                        state.conversationId = null;
                                        state.routeName = null;
                                    }
                                }
                                result = Boolean.TRUE;
                                break handled;
                            }
                            break;
                        case 1472983817:
                            if (method.equals("dismissReactionRead")) {
                                result = dismissRead(arguments, NotificationKind.REACTION);
                                break handled;
                            }
                            break;
                        case 1984987798:
                            if (method.equals("session")) {
                                ConversationSession session = getCurrentSession();
                                if (session != null) {
                                    // With no session, result keeps its initial null, so the
                                    // caller receives null rather than an exception.
                                    result = session.toMap();
                                }
                                break handled;
                            }
                            break;
                        default:
                            break;
                    }
                    throw new IllegalStateException("unsupported");
                } finally {
                    try {
                        refreshListener();
                    } catch (Throwable e) {
                        kotlin.ResultKt.createFailure(e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * When the stored intent_version is not 1, resets the store, clears this session owner's
     * notifications and records 1. A failed commit throws, and the reset then runs again on the
     * next call. It runs before post and beginPost, and when activation keeps an existing session.
     */
    public final void migrateIntentVersion(ConversationSession session) {
        if (getPreferences().getInt("intent_version", 0) != 1) {
            this.notifier.reset();
            NotificationStore.clearFor$default(this.notifier, session.ownerId, null, null, null, 24);
            if (!getPreferences().edit().putInt("intent_version", 1).commit()) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public final ShortcutManager getShortcutManager() {
        return this.appContext.getSystemService(ShortcutManager.class);
    }

    public final SharedPreferences getPreferences() {
        return this.appContext.getSharedPreferences("lets_conversation_notifications_v1", 0);
    }

    /**
     * Creates and stores an empty map on first use for this package, so later calls mutate the
     * same shared instance.
     */
    public final LinkedHashMap<String, String> getPreparedTags() {
        String packageName = this.appContext.getPackageName();
        LinkedHashMap<String, LinkedHashMap<String, String>> tagsByPackage = pendingTagsByPackage;
        LinkedHashMap<String, String> tags = tagsByPackage.get(packageName);
        if (tags == null) {
            tags = new LinkedHashMap<>();
            tagsByPackage.put(packageName, tags);
        }
        return tags;
    }

    /**
     * Creates and stores an empty TokenState on first use for this package, so every reader sees
     * the same object.
     */
    public final TokenState getState() {
        String packageName = this.appContext.getPackageName();
        LinkedHashMap<String, TokenState> states = statesByPackage;
        TokenState state = states.get(packageName);
        if (state == null) {
            state = new TokenState();
            states.put(packageName, state);
        }
        return state;
    }

    /**
     * Returns true only on API 30 or later, and only when all of these hold: owner_id equals the
     * session owner, shortcut_id equals the key session.chatKey gives for conversation_id, and an
     * enabled chat shortcut with that id is listed. The generation is not read from the arguments
     * here.
     */
    public final boolean isCurrentShortcut(Map arguments) {
        if (Build.VERSION.SDK_INT >= 30) {
            ConversationSession session = getCurrentSession();
            if (session != null) {
                Long owner = ValueReaders.readLong(arguments.get("owner_id"));
                if (owner != null && owner.longValue() == session.ownerId) {
                    Long conversation = ValueReaders.readLong(arguments.get("conversation_id"));
                    if (conversation != null) {
                        String shortcutId = session.chatKey(conversation);
                        if (Objects.equals(arguments.get("shortcut_id"), shortcutId)) {
                            List shortcuts = listChatShortcuts();
                            if (!shortcuts.isEmpty()) {
                                for (ShortcutInfo info : (List<ShortcutInfo>) shortcuts) {
                                    if (Objects.equals(info.getId(), shortcutId) && info.isEnabled()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lists dynamic, pinned and cached shortcuts and keeps those whose id starts with
     * "lets-chat-v1-", compared case-sensitively. Below API 30 it returns an empty list, so
     * shortcut disabling and the shortcut checks come out empty there.
     */
    public final List listChatShortcuts() {
        if (Build.VERSION.SDK_INT < 30) {
            return EmptyList.INSTANCE;
        }
        Iterable shortcuts = getShortcutManager().getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC | ShortcutManager.FLAG_MATCH_PINNED | ShortcutManager.FLAG_MATCH_CACHED);
        ArrayList chatShortcuts = new ArrayList<>();
        for (Object item : shortcuts) {
            String id = ((ShortcutInfo) item).getId();
            if (StringsKt.startsWith(id, "lets-chat-v1-", false)) {
                chatShortcuts.add(item);
            }
        }
        return chatShortcuts;
    }

    // Only looks up the listener registered for this package.
    public final void refreshListener() {
        String packageName = this.appContext.getPackageName();
        PendingRequest listener = listenersByPackage.get(packageName);
    }

    /**
     * Publishes a long-lived dynamic conversation shortcut and returns its id once the shortcut
     * manager lists it as enabled, or null otherwise. It requires API 30, a session of matching
     * generation and enabled notifications. A missing conversation_id or sender_id, a bad label or
     * a bad avatar throws.
     */
    public final String publishShortcut(Map arguments) throws JSONException {
        if (Build.VERSION.SDK_INT >= 30) {
            ConversationSession session = getCurrentSession();
            if (session != null) {
                if (!session.matchesGeneration(arguments)) {
                    session = null;
                }
                if (session != null) {
                    Context context = this.appContext;
                    if (context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                        Long conversationValue = ValueReaders.readLong(arguments.get("conversation_id"));
                        if (conversationValue == null) {
                            throw new IllegalStateException("conversation");
                        }
                        long conversationId = conversationValue;
                        Long senderValue = ValueReaders.readLong(arguments.get("sender_id"));
                        if (senderValue == null) {
                            throw new IllegalStateException("sender");
                        }
                        long senderId = senderValue;
                        // Both labels are checked before any intent or shortcut is built, so a bad
                        // name or title throws before the shortcut manager is touched.
                        String name = sanitizeLabel(arguments.get("sender_name"));
                        String title = sanitizeLabel(arguments.get("conversation_title"));
                        String shortcutId = session.chatKey(conversationId);
                        // Without a launch intent or its component, nothing is pushed and null is
                        // returned.
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (launchIntent != null) {
                            ComponentName component = launchIntent.getComponent();
                            if (component != null) {
                                // The payload sets notification_id to the shortcut id.
                                // handleSelectIntent accepts this tagless chat_message only while
                                // isCurrentShortcut confirms that shortcut.
                                String payload = new JSONObject().put("type", "chat_message").put("conversation_id", conversationId).put("recipient_user_id", session.ownerId).put("notification_id", shortcutId).toString();
                                launchIntent.setAction("SELECT_NOTIFICATION");
                                launchIntent.putExtra("payload", payload);
                                launchIntent.addFlags(335544320);
                                Person.Builder personBuilder = new Person.Builder().setKey("user-" + senderId).setName(name);
                                ShortcutHelper.placeholder();
                                ShortcutInfo.Builder shortcutBuilder = ShortcutHelper.createBuilder(context, shortcutId).setActivity(component).setShortLabel(title).setLongLived(true).setIntent(launchIntent);
                                PersistableBundle extras = new PersistableBundle();
                                extras.putLong("conversation_id", conversationId);
                                ShortcutInfo.Builder shortcutBuilderWithExtras = shortcutBuilder.setExtras(extras);
                                Object avatar = arguments.get("avatar");
                                Icon senderIcon = null;
                                if (avatar != null) {
                                    byte[] bytes = avatar instanceof byte[] ? (byte[]) avatar : null;
                                    if (bytes == null) {
                                        throw new IllegalStateException("avatar");
                                    }
                                    int length = bytes.length;
                                    // The avatar must be 1 to 196608 bytes. The first decode reads
                                    // only the bounds, so oversized images are rejected before any
                                    // pixels are decoded. If the full decode still fails, the
                                    // sender falls back to a letter placeholder built from the
                                    // name.
                                    if (1 > length || length >= 196609) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                                    bounds.inJustDecodeBounds = true;
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
                                    // the avatar must be at most 256x256
                                    if (!(1 <= bounds.outWidth && bounds.outWidth < 257 && 1 <= bounds.outHeight && bounds.outHeight < 257)) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    if (bitmap != null) {
                                        senderIcon = Icon.createWithBitmap(bitmap);
                                    }
                                }
                                if (senderIcon == null) {
                                    senderIcon = Icon.createWithBitmap(LetterAvatars.createPlaceholderBitmap(context, name));
                                }
                                personBuilder.setIcon(senderIcon);
                                // For a group chat, only the shortcut icon switches to a
                                // placeholder built from the title. personBuilder already holds
                                // the sender icon, so the person keeps it.
                                if (Objects.equals(arguments.get("is_group"), Boolean.TRUE)) {
                                    senderIcon = Icon.createWithBitmap(LetterAvatars.createPlaceholderBitmap(context, title));
                                }
                                ShortcutHelper.applyIcon(shortcutBuilderWithExtras, senderIcon);
                                shortcutBuilderWithExtras.setPersons(new Person[]{personBuilder.build()});
                                getShortcutManager().pushDynamicShortcut(shortcutBuilderWithExtras.build());
                                // The id is returned only if the shortcut is then listed as
                                // enabled. Otherwise the result is null even though the push was
                                // made.
                                List installed = listChatShortcuts();
                                if (!installed.isEmpty()) {
                                    for (ShortcutInfo info : (List<ShortcutInfo>) installed) {
                                        if (Objects.equals(info.getId(), shortcutId) && info.isEnabled()) {
                                            return shortcutId;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Disables the given ids and removes them from the dynamic and long-lived sets; an empty list
     * or an API below 30 does nothing. The rewritten pinned copies lose their conversation persons
     * and sender avatar, so what stays on the launcher shows neither. A missing launch intent
     * throws before anything is disabled.
     */
    public final void disableShortcuts(List ids) {
        if (!ids.isEmpty() && Build.VERSION.SDK_INT >= 30) {
            Iterable shortcuts = listChatShortcuts();
            ArrayList pinned = new ArrayList<>();
            for (Object item : shortcuts) {
                ShortcutInfo info = (ShortcutInfo) item;
                if (info.isPinned() && ids.contains(info.getId())) {
                    pinned.add(item);
                }
            }
            // pinned shortcuts are replaced by plain launcher shortcuts before they are disabled
            if (!pinned.isEmpty()) {
                Context context = this.appContext;
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    throw new IllegalStateException("launch");
                }
                ShortcutManager shortcutManager = getShortcutManager();
                ArrayList replacements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinned, 10));
                for (ShortcutInfo info : (ArrayList<ShortcutInfo>) pinned) {
                    ShortcutHelper.placeholder();
                    replacements.add(ShortcutHelper.applyLongLabel(ShortcutHelper.applyShortLabel(ShortcutHelper.createBuilder(context, info.getId()))).setPersons(new Person[0]).setIcon(Icon.createWithResource(context, context.getApplicationInfo().icon)).setIntent(intent).build());
                }
                ShortcutHelper.pushShortcuts(shortcutManager, replacements);
            }
            getShortcutManager().disableShortcuts(ids);
            getShortcutManager().removeDynamicShortcuts(ids);
            getShortcutManager().removeLongLivedShortcuts(ids);
        }
    }

    /**
     * For a session that matchesOwner accepts, disables the shortcut of one conversation and
     * returns true; it returns false otherwise. conversation_id must be a positive Integer or
     * Long, or it throws. No notifications are cancelled here.
     */
    public final boolean removeNotification(Map arguments) {
        ConversationSession current = getCurrentSession();
        if (current != null) {
            if (!current.matchesOwner(arguments)) {
                current = null;
            }
            if (current != null) {
                Object conversationValue = arguments.get("conversation_id");
                Long conversationId;
                if (conversationValue instanceof Integer) {
                    long value = ((Number) conversationValue).intValue();
                    conversationId = value > 0L ? Long.valueOf(value) : null;
                } else if (conversationValue instanceof Long) {
                    conversationId = ((Number) conversationValue).longValue() > 0L ? (Long) conversationValue : null;
                } else {
                    conversationId = null;
                }
                if (conversationId == null) {
                    throw new IllegalStateException("conversation");
                }
                disableShortcuts(CollectionsKt.listOf(current.chatKey(conversationId)));
                return true;
            }
        }
        return false;
    }
}
