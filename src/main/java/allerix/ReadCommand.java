/*
 * Request naming one public id. Equality and hash depend on that id alone, so two reads of the
 * same id compare equal.
 */
package allerix;

import kotlin.jvm.internal.Intrinsics;

public final class ReadCommand implements GuestRequest {

    public final String publicId;

    public ReadCommand(final String publicId) {
        this.publicId = publicId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadCommand)) {
            return false;
        }
        final ReadCommand that = (ReadCommand) other;
        if (!Intrinsics.areEqual(publicId, that.publicId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // publicId must be non-null; the result is the string's own hash, e.g. 97 for "a".
        return this.publicId.hashCode();
    }

    @Override
    public String toString() {
        return "Read(publicId=" + this.publicId + ")";
    }
}
