package app.notifications;

import app.notificationpreview.DescribeRequest;
import app.notificationpreview.JobIdFormat;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import values.ValueReaders;

/**
 * Static parsers of the app that R8 merged into one class: a chat notification tag, a notification
 * payload, and the video editor's describe arguments.
 */
public final class InputParsers {
    private InputParsers() {
    }

    /**
     * Parses a chat notification tag, "lets-chat-message-v1|generation|owner|conversation|event" (or
     * lets-chat-reaction-v1 for a reaction): the generation a canonical UUID, owner and conversation
     * ids in 1..2^53-1 written plainly, the event id matching its kind's pattern. Null for anything
     * else.
     */
    public static ReadNotificationIdentity parseChatTag(String tag) {
        String[] parts = tag == null ? new String[0] : tag.split("\\|", -1);
        if (parts.length != 5) {
            return null;
        }
        NotificationKind kind = parts[0].equals("lets-chat-message-v1") ? NotificationKind.MESSAGE : parts[0].equals("lets-chat-reaction-v1") ? NotificationKind.REACTION : null;
        Long ownerId = parts[2].matches("[1-9][0-9]{0,15}") ? ValueReaders.readLong(Long.parseLong(parts[2])) : null;
        Long conversationId = parts[3].matches("[1-9][0-9]{0,15}") ? ValueReaders.readLong(Long.parseLong(parts[3])) : null;
        boolean uuid;
        try {
            uuid = UUID.fromString(parts[1]).toString().equals(parts[1]);
        } catch (IllegalArgumentException e) {
            uuid = false;
        }
        if (kind == null || !uuid || ownerId == null || conversationId == null || !parts[4].matches(kind.pattern)) {
            return null;
        }
        return new ReadNotificationIdentity(ownerId, conversationId, parts[4], parts[1], kind);
    }

    /**
     * The identity a notification payload names (type, recipient_user_id, conversation_id,
     * notification_id), without a generation. Null when a value is missing or invalid.
     */
    public static ReadNotificationIdentity identityFromPayload(Map payload) {
        NotificationKind kind = null;
        for (NotificationKind candidate : NotificationKind.values()) {
            if (candidate.type.equals(payload.get("type"))) {
                kind = candidate;
            }
        }
        Long ownerId = ValueReaders.readLong(payload.get("recipient_user_id"));
        Long conversationId = ValueReaders.readLong(payload.get("conversation_id"));
        Object eventId = payload.get("notification_id");
        if (kind == null || ownerId == null || conversationId == null || !(eventId instanceof String) || !((String) eventId).matches(kind.pattern)) {
            return null;
        }
        return new ReadNotificationIdentity(ownerId, conversationId, (String) eventId, null, kind);
    }

    /**
     * Parses the video editor's describe arguments: a map of exactly jobId (in JobIdFormat) and sourcePath, both
     * Strings. Anything else throws.
     */
    public static DescribeRequest parseDescribeRequest(Object arguments) {
        if (!(arguments instanceof Map)) {
            throw new IllegalStateException("Invalid input");
        }
        Map map = (Map) arguments;
        Object jobId = map.get("jobId");
        Object sourcePath = map.get("sourcePath");
        if (!map.keySet().equals(Set.of("jobId", "sourcePath")) || !(jobId instanceof String)
                || !JobIdFormat.pattern.matches((String) jobId) || !(sourcePath instanceof String)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new DescribeRequest((String) jobId, (String) sourcePath);
    }
}
