/*
 * One stored share: a required id, the shared text, its creation time, and an owner and a plan
 * that may still be unset. copy keeps id, text and createdAt and swaps in the owner, and also the
 * plan unless bit 16 of the mask is set. equals, hashCode and toString cover all five fields.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class IncomingShareRecord {
    public final String id;
    public final String text;
    public final long createdAt;
    public final Long ownerUserId;
    public final IncomingSharePlan plan;

    public IncomingShareRecord(String id, String text, long createdAt, Long ownerUserId, IncomingSharePlan plan) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
        this.ownerUserId = ownerUserId;
        this.plan = plan;
    }

    /**
     * ownerUserId always comes from the argument, even when it is null. So copy(r, 7L, null, 16)
     * keeps r's plan and sets the owner to 7, while mask 0 with a null plan clears the plan.
     */
    public static IncomingShareRecord copy(IncomingShareRecord record, Long ownerUserId, IncomingSharePlan plan, int mask) {
        String id = record.id;
        String text = record.text;
        long createdAt = record.createdAt;
        if ((mask & 16) != 0) {
            plan = record.plan;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        return new IncomingShareRecord(id, text, createdAt, ownerUserId, plan);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingShareRecord other)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(ownerUserId, other.ownerUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(plan, other.plan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a factor of 31; a null text, owner or plan
        // counts as 0.
        int hashCode = id.hashCode();
        int f = (hashCode * 31 + Objects.hashCode(text)) * 31;
        int hashCode2 = (Long.hashCode(createdAt) + f) * 31;
        Long owner = ownerUserId;
        int hashCode3 = (hashCode2 + (owner == null ? 0 : owner.hashCode())) * 31;
        IncomingSharePlan incomingSharePlan = plan;
        return hashCode3 + (incomingSharePlan == null ? 0 : incomingSharePlan.hashCode());
    }

    @Override
    public final String toString() {
        String idValue = id;
        String textValue = text;
        long createdAtValue = createdAt;
        Long ownerUserIdValue = ownerUserId;
        IncomingSharePlan plan = this.plan;
        StringBuilder sb = new StringBuilder();
        sb.append("IncomingShareRecord(id=");
        sb.append(idValue);
        sb.append(", text=");
        sb.append(textValue);
        sb.append(", createdAt=");
        sb.append(createdAtValue);
        sb.append(", ownerUserId=");
        sb.append(ownerUserIdValue);
        sb.append(", plan=");
        sb.append(plan);
        sb.append(")");
        return sb.toString();
    }
}
