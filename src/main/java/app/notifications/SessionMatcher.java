/*
 * Predicate over map entries whose values are chat tag strings. An entry matches when its tag
 * parses to an identity that has the session's owner and generation, the given conversation and
 * kind, and an event id in the given set.
 */
package app.notifications;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SessionMatcher implements Function1 {
    public final ConversationSession session;
    public final long conversationId;
    public final NotificationKind kind;
    public final Set eventIds;

    public SessionMatcher(ConversationSession session, long conversationId, NotificationKind kind, Set eventIds) {
        this.session = session;
        this.conversationId = conversationId;
        this.kind = kind;
        this.eventIds = eventIds;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Map.Entry entry = (Map.Entry) argument;
        Intrinsics.checkNotNullParameter(entry, "<destruct>");
        Object value = entry.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
        // Only the entry's value is examined, never its key. A tag that parses to null never
        // matches.
        ReadNotificationIdentity identity = InputParsers.parseChatTag((String) value);
        // Generation is compared with areEqual, so a tag without a generation matches only a
        // session whose generation is null.
        return Boolean.valueOf(identity != null && identity.ownerId == this.session.ownerId && Intrinsics.areEqual(identity.generation, this.session.generation) && identity.conversationId == this.conversationId && identity.kind == this.kind && this.eventIds.contains(identity.eventId));
    }
}
