/*
 * Value type over a non-null owner string and a long generation. equals, hashCode and toString
 * each use both parts, so tokens with the same owner and different generations are distinct.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identifies an owner together with a generation counter.
 */
public final class Token {
    public final String owner;
    public final long generation;

    public Token(String owner, long generation) {
        // A null owner fails here, so hashCode can call owner.hashCode() directly.
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.owner = owner;
        this.generation = generation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Token)) {
            return false;
        } else {
            Token that = (Token)other;
            if (!Intrinsics.areEqual(this.owner, that.owner)) {
                return false;
            } else if (this.generation != that.generation) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Example: Token("a", 3) hashes to 97 * 31 + 3 = 3010, since "a".hashCode() is 97 and
        // Long.hashCode(3) is 3.
        return Long.hashCode(this.generation) + this.owner.hashCode() * 31;
    }

    public final String toString() {
        String ownerValue = this.owner;
        long generationValue = this.generation;
        StringBuilder builder = new StringBuilder();
        builder.append("Token(owner=");
        builder.append(ownerValue);
        builder.append(", generation=");
        builder.append(generationValue);
        builder.append(")");
        return builder.toString();
    }
}
