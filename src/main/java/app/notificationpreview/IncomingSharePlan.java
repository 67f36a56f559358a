/*
 * Plan stating where one incoming share goes: owner id, text, target conversation ids and an
 * optional link card. toPayload flattens it into a string-keyed map. equals and hashCode cover all
 * four fields, with text and card compared null-safely.
 */
package app.notificationpreview;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlin.Pair;

import java.util.List;

public final class IncomingSharePlan {
    public final long ownerUserId;
    public final String text;
    public final List conversationIds;
    public final ShareCardPayload card;

    public IncomingSharePlan(long ownerUserId, String text, List conversationIds, ShareCardPayload card) {
        this.ownerUserId = ownerUserId;
        this.text = text;
        this.conversationIds = conversationIds;
        this.card = card;
    }

    /**
     * When present, the card becomes a nested map with version fixed at 1 and provider fixed at
     * "youtube". A null card leaves the "card" key out rather than mapping it to null, and the map
     * returned by build is read-only.
     */
    public final Map toPayload() {
        Map payload = MapsKt.createMapBuilder();
        payload.put("ownerUserId", Long.valueOf(ownerUserId));
        payload.put("text", text);
        payload.put("conversationIds", conversationIds);
        ShareCardPayload card = this.card;
        if (card != null) {
            payload.put("card", MapsKt.mapOf(new Pair[]{
                    new Pair("version", 1),
                    new Pair("provider", "youtube"),
                    new Pair("source_url", card.sourceUrl),
                    new Pair("video_id", card.videoId),
                    new Pair("title", card.title),
                    new Pair("thumbnail_jpeg", card.thumbnailJpeg)}));
        }
        return MapsKt.build(payload);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingSharePlan plan)) {
            return false;
        }
        if (ownerUserId != plan.ownerUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(text, plan.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversationIds, plan.conversationIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(card, plan.card)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(ownerUserId);
        // Each field is folded in with a factor of 31, and text goes through Objects.hashCode so
        // that null text counts as 0.
        int withText = (hashCode * 31 + Objects.hashCode(text)) * 31;
        int withIds = (conversationIds.hashCode() + withText) * 31;
        ShareCardPayload shareCardPayload = card;
        return withIds + (shareCardPayload == null ? 0 : shareCardPayload.hashCode());
    }

    @Override
    public final String toString() {
        return "IncomingSharePlan(ownerUserId=" + ownerUserId + ", text=" + text + ", conversationIds=" + conversationIds + ", card=" + card + ")";
    }
}
