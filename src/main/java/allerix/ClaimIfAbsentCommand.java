/*
 * Request holding a public id and a payload byte array, with value-style equals, hashCode and
 * toString over both fields in that order.
 */
package allerix;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimIfAbsentCommand implements GuestRequest {

    public final String publicId;
    public final byte[] payload;

    public ClaimIfAbsentCommand(final String publicId, final byte[] payload) {
        this.publicId = publicId;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimIfAbsentCommand)) {
            return false;
        }
        final ClaimIfAbsentCommand that = (ClaimIfAbsentCommand) other;
        if (!Intrinsics.areEqual(publicId, that.publicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(payload, that.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // publicId must be non-null here, while a null payload contributes 0. Example: id "a"
        // (hash 97) with payload {1, 2} (Arrays.hashCode 994) gives 97 * 31 + 994 = 4001.
        int result = publicId.hashCode();
        result = result * 31 + Arrays.hashCode(payload);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimIfAbsent(publicId=" + publicId + ", payload=" + Arrays.toString(payload) + ")";
    }
}
