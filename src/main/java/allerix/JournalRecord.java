/*
 * One stored record made of a public id, revision bytes and payload bytes. SwitchCallable compares
 * a stored record's payload and revision to decide whether a replace is a no-op, applies or
 * conflicts. When it applies, SwitchCallable builds a new JournalRecord with a new revision.
 */
package allerix;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class JournalRecord {

    public final String publicId;
    public final byte[] revision;
    public final byte[] payload;

    public JournalRecord(final String publicId, final byte[] revision, final byte[] payload) {
        this.publicId = publicId;
        this.revision = revision;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalRecord)) {
            return false;
        }
        final JournalRecord that = (JournalRecord) other;
        if (!Intrinsics.areEqual(publicId, that.publicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(revision, that.revision)) {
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
        // revision {1} (32) and payload {} (1) give (97 * 31 + 32) * 31 + 1 = 3039 * 31 + 1 =
        // 94210.
        int result = this.publicId.hashCode();
        result = result * 31 + Arrays.hashCode(this.revision);
        result = result * 31 + Arrays.hashCode(this.payload);
        return result;
    }

    @Override
    public String toString() {
        final String revisionText = Arrays.toString(this.revision);
        final String payloadText = Arrays.toString(this.payload);
        return "GatheringAlleRixNativeRecord(publicId=" + this.publicId + ", revision=" + revisionText + ", payload=" + payloadText + ")";
    }
}
