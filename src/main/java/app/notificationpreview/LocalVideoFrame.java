/*
 * Holds one video frame's bytes together with its position in milliseconds, with value-style
 * hashing and a readable toString.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class LocalVideoFrame {
    public final byte[] bytes;
    public final long positionMs;

    public LocalVideoFrame(long positionMs, byte[] bytes) {
        this.bytes = bytes;
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVideoFrame frame)) {
            return false;
        }
        if (!Intrinsics.areEqual(bytes, frame.bytes)) {
            return false;
        }
        if (positionMs != frame.positionMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the array contents through Arrays.hashCode, then the position is
        // folded in with a factor of 31.
        int hashCode = Arrays.hashCode(bytes) * 31;
        return Long.hashCode(positionMs) + hashCode;
    }

    @Override
    public final String toString() {
        // Arrays.toString lists every byte, so a full frame makes a very long string.
        String string = Arrays.toString(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append("LocalVideoFrame(bytes=");
        sb.append(string);
        sb.append(", positionMs=");
        sb.append(positionMs);
        sb.append(")");
        return sb.toString();
    }
}
