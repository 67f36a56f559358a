/*
 * Immutable triple of owner id, scope and generation with value equality over all three fields. It
 * holds the same fields as ConversationSession but is a separate type, so instances of the two
 * never compare equal.
 */
package app.notifications;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Login {
    public final long ownerId;
    public final String scope;
    public final String generation;

    public Login(long ownerId, String scope, String generation) {
        this.ownerId = ownerId;
        this.scope = scope;
        this.generation = generation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Login)) {
            return false;
        }
        Login login = (Login) obj;
        // Scope and generation are compared with areEqual, so two nulls count as equal.
        return this.ownerId == login.ownerId && Intrinsics.areEqual(this.scope, login.scope) && Intrinsics.areEqual(this.generation, login.generation);
    }

    public final int hashCode() {
        return this.generation.hashCode() + (Long.hashCode(this.ownerId) * 31 + Objects.hashCode(this.scope)) * 31;
    }

    public final String toString() {
        return "Login(ownerId=" + this.ownerId + ", scope=" + this.scope + ", generation=" + this.generation + ")";
    }
}
