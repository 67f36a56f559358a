/*
 * A VideoEvent that reports the duration, width, height and rotation correction of a video, all as
 * longs. Equality and hashing are both computed over asList, which holds the four values in that
 * order.
 */
package app.video;

import kotlin.collections.CollectionsKt;

import app.messages.MessageUtils;

import java.util.List;

public final class InitializationEvent extends VideoEvent {
    public final long duration;
    public final long width;
    public final long height;
    public final long rotationCorrection;

    public InitializationEvent(long duration, long width, long height, long rotationCorrection) {
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotationCorrection = rotationCorrection;
    }

    public final List asList() {
        // This order defines equality and hashing, so a new field must be added to this list too.
        return CollectionsKt.listOf(new Long[]{Long.valueOf(this.duration), Long.valueOf(this.width), Long.valueOf(this.height), Long.valueOf(this.rotationCorrection)});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and other VideoEvent subtypes are never equal.
        if (!(obj instanceof InitializationEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return MessageUtils.deepEquals(asList(), ((InitializationEvent) obj).asList());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return asList().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output looks like InitializationEvent(duration=1000, width=1920, height=1080,
        // rotationCorrection=0).
        StringBuilder builder = new StringBuilder("InitializationEvent(duration=").append(this.duration).append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", rotationCorrection=");
        return builder.append(this.rotationCorrection).append(")").toString();
    }
}
