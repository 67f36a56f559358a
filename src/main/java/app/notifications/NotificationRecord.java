/*
 * Immutable record of one notification: its tag and id, a time value, a version string and a rich
 * flag. Equality covers all five fields, and the hash folds them in the same order.
 */
package app.notifications;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRecord {
    public final String tag;
    public final int id;
    public final long time;
    /**
     * May be null. equals uses areEqual and hashCode uses Objects.hashCode for this field.
     */
    public final String version;
    public final boolean rich;

    public NotificationRecord(String tag, int id, long time, String version, boolean rich) {
        this.tag = tag;
        this.id = id;
        this.time = time;
        this.version = version;
        this.rich = rich;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationRecord)) {
            return false;
        }
        NotificationRecord notificationRecord = (NotificationRecord) obj;
        return Intrinsics.areEqual(this.tag, notificationRecord.tag) && this.id == notificationRecord.id && this.time == notificationRecord.time && Intrinsics.areEqual(this.version, notificationRecord.version) && this.rich == notificationRecord.rich;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.rich) + (((this.tag.hashCode() * 31 + Integer.hashCode(this.id)) * 31 + Long.hashCode(this.time)) * 31 + Objects.hashCode(this.version)) * 31;
    }

    public final String toString() {
        return "Record(tag=" + this.tag + ", id=" + this.id + ", time=" + this.time + ", version=" + this.version + ", rich=" + this.rich + ")";
    }
}
