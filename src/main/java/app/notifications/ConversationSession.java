/*
 * Represents a session as an owner id, a scope and a generation. It can test a loosely typed map
 * for the same owner and scope, with or without the generation, and can write itself back into a
 * map under the same keys. It also derives a per-conversation key by SHA-256 hashing its three
 * fields together with a conversation id.
 */
package app.notifications;

import values.ValueReaders;
import java.util.Objects;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

public final class ConversationSession {
    public final long ownerId;
    public final String scope;
    public final String generation;

    public ConversationSession(long ownerId, String scope, String generation) {
        this.ownerId = ownerId;
        this.scope = scope;
        this.generation = generation;
    }

    public final boolean matchesGeneration(Map map) {
        // Generation is compared with areEqual, so a map without a generation key matches only a
        // session whose generation is null.
        return matchesOwner(map) && Intrinsics.areEqual(map.get("generation"), this.generation);
    }

    public final boolean matchesOwner(Map map) {
        // The scope is compared with areEqual as well, so a missing scope key matches only a
        // session with a null scope.
        Long mapOwnerId = ValueReaders.readLong(map.get("owner_id"));
        // When readLong yields null, the map never matches.
        return mapOwnerId != null && mapOwnerId.longValue() == this.ownerId && Intrinsics.areEqual(map.get("scope"), this.scope);
    }

    public final String chatKey(long id) {
        try {
            // An id of zero or below throws IllegalArgumentException, which the catch below passes
            // on unchanged.
            if (id <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            StringBuilder sb = new StringBuilder();
            sb.append(this.scope);
            sb.append('|');
            sb.append(this.ownerId);
            sb.append('|');
            sb.append(this.generation);
            sb.append('|');
            sb.append(id);
            // Example: scope "s", owner 7, generation "g" and id 42 give the hashed input
            // "s|7|g|42".
            String input = sb.toString();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            StringBuilder hex = new StringBuilder();
            hex.append("");
            int count = 0;
            // Each of the 32 digest bytes is formatted as two lowercase hex digits, with negative
            // bytes shown in unsigned form. The result is the fixed prefix followed by 64 hex
            // characters.
            for (byte b : digest) {
                count++;
                if (count > 1) {
                    hex.append("");
                }
                hex.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            hex.append("");
            return "lets-chat-v1-" + hex.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Map toMap() {
        // Uses the same three keys that matchesOwner and matchesGeneration read. The owner id is
        // boxed as a Long.
        return MapsKt.mapOf(new Pair[]{new Pair("owner_id", Long.valueOf(this.ownerId)), new Pair("scope", this.scope), new Pair("generation", this.generation)});
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationSession)) {
            return false;
        }
        ConversationSession conversationSession = (ConversationSession) obj;
        return this.ownerId == conversationSession.ownerId && Intrinsics.areEqual(this.scope, conversationSession.scope) && Intrinsics.areEqual(this.generation, conversationSession.generation);
    }

    public final int hashCode() {
        return this.generation.hashCode() + (Long.hashCode(this.ownerId) * 31 + Objects.hashCode(this.scope)) * 31;
    }

    public final String toString() {
        return "ConversationSession(ownerId=" + this.ownerId + ", scope=" + this.scope + ", generation=" + this.generation + ")";
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
