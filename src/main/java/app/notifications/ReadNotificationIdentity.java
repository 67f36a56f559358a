/*
 * Identifies one notification event by owner, conversation, event id, an optional generation and a
 * kind. toMap writes four of these fields under snake_case keys, and withGeneration copies an
 * identity with only the generation replaced. A second constructor takes a bitmask that can swap
 * in defaults for the generation and the kind.
 */
package app.notifications;

import java.util.Objects;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ReadNotificationIdentity {
    public final long ownerId;
    public final long conversationId;
    public final String eventId;
    public final String generation;
    public final NotificationKind kind;

    public ReadNotificationIdentity(long ownerId, long conversationId, String eventId, String generation, NotificationKind kind) {
        // Only kind is checked for null here. eventId and generation are stored as given.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.ownerId = ownerId;
        this.conversationId = conversationId;
        this.eventId = eventId;
        this.generation = generation;
        this.kind = kind;
    }

    /**
     * Copies every field except generation, which is replaced by the argument. A null eventId
     * throws here.
     */
    public static ReadNotificationIdentity withGeneration(ReadNotificationIdentity identity, String generation) {
        long ownerId = identity.ownerId;
        long conversationId = identity.conversationId;
        String eventId = identity.eventId;
        NotificationKind kind = identity.kind;
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(kind, "kind");
        return new ReadNotificationIdentity(ownerId, conversationId, eventId, generation, kind);
    }

    public final Map toMap() {
        // Generation is left out of the map, so identities that differ only in generation give
        // equal maps. The kind is written as its type value.
        return MapsKt.mapOf(new Pair[]{new Pair("recipient_user_id", Long.valueOf(this.ownerId)), new Pair("conversation_id", Long.valueOf(this.conversationId)), new Pair("notification_id", this.eventId), new Pair("type", this.kind.type)});
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadNotificationIdentity)) {
            return false;
        }
        ReadNotificationIdentity identity = (ReadNotificationIdentity) obj;
        return this.ownerId == identity.ownerId && this.conversationId == identity.conversationId && Intrinsics.areEqual(this.eventId, identity.eventId) && Intrinsics.areEqual(this.generation, identity.generation) && this.kind == identity.kind;
    }

    public final int hashCode() {
        // eventId is hashed with Objects.hashCode, and a null generation contributes 0.
        int hash = ((Long.hashCode(this.ownerId) * 31 + Long.hashCode(this.conversationId)) * 31 + Objects.hashCode(this.eventId)) * 31;
        String generation = this.generation;
        return this.kind.hashCode() + ((hash + (generation == null ? 0 : generation.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReadNotificationIdentity(ownerId=").append(this.ownerId).append(", conversationId=");
        sb.append(this.conversationId);
        sb.append(", eventId=");
        sb.append(this.eventId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(")");
        return sb.toString();
    }

    // Bit 8 of the mask defaults the generation to null, bit 16 defaults the kind to MESSAGE
    public ReadNotificationIdentity(long ownerId, long conversationId, String eventId, String generation, NotificationKind kind, int defaultsMask) {
        // Example: a mask of 24 (8 | 16) yields a null generation and MESSAGE whatever was passed,
        // while a mask of 0 keeps both arguments.
        this(ownerId, conversationId, eventId, (defaultsMask & 8) != 0 ? null : generation, (defaultsMask & 0x10) != 0 ? NotificationKind.MESSAGE : kind);
    }
}
