/*
 * Request naming a public id and the revision its record is expected to have. It is compared,
 * hashed and printed field by field, id first, then revision.
 */
package allerix;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteIfMatchCommand implements GuestRequest {

    public final String publicId;
    public final byte[] expectedRevision;

    public DeleteIfMatchCommand(final String publicId, final byte[] expectedRevision) {
        this.publicId = publicId;
        this.expectedRevision = expectedRevision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteIfMatchCommand)) {
            return false;
        }
        final DeleteIfMatchCommand that = (DeleteIfMatchCommand) other;
        if (!Intrinsics.areEqual(publicId, that.publicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(expectedRevision, that.expectedRevision)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // publicId must be non-null here, while a null expectedRevision contributes 0. Example: id
        // "a" (97) with revision {1, 2} (994) gives 97 * 31 + 994 = 4001.
        int result = publicId.hashCode();
        result = result * 31 + Arrays.hashCode(expectedRevision);
        return result;
    }

    @Override
    public String toString() {
        return "DeleteIfMatch(publicId=" + publicId + ", expectedRevision=" + Arrays.toString(expectedRevision) + ")";
    }
}
