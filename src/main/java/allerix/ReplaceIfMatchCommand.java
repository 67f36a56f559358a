/*
 * Request holding a public id, the revision the record is expected to have and the new payload,
 * the same three inputs that SwitchCallable kind 0 checks before replacing a record. Equality,
 * hashing and printing run over the fields in that order.
 */
package allerix;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceIfMatchCommand implements GuestRequest {

    public final String publicId;
    public final byte[] expectedRevision;
    public final byte[] payload;

    public ReplaceIfMatchCommand(final String publicId, final byte[] expectedRevision, final byte[] payload) {
        this.publicId = publicId;
        this.expectedRevision = expectedRevision;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceIfMatchCommand)) {
            return false;
        }
        final ReplaceIfMatchCommand that = (ReplaceIfMatchCommand) other;
        if (!Intrinsics.areEqual(publicId, that.publicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(expectedRevision, that.expectedRevision)) {
            return false;
        }
        if (!Intrinsics.areEqual(payload, that.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // publicId must be non-null here, while null arrays contribute 0. Example: id "a" (97),
        // expectedRevision {1} (32) and payload {} (1) give (3007 + 32) * 31 + 1 = 94210.
        int result = publicId.hashCode();
        result = result * 31 + Arrays.hashCode(expectedRevision);
        result = result * 31 + Arrays.hashCode(payload);
        return result;
    }

    @Override
    public String toString() {
        return "ReplaceIfMatch(publicId=" + publicId + ", expectedRevision=" + Arrays.toString(expectedRevision) + ", payload=" + Arrays.toString(payload) + ")";
    }
}
