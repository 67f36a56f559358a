package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class LocalIdentity {

    public final String chatDeviceId;

    public final long userId;

    public LocalIdentity(String chatDeviceId, long userId) {
        this.userId = userId;
        this.chatDeviceId = chatDeviceId;
    }

    public final byte[] toBytes() {
        String chatDeviceId = this.chatDeviceId;
        Intrinsics.checkNotNullParameter(
                chatDeviceId,
                "chatDeviceId");
        byte[] bytes = new StringBuilder("lets.notification-preview.identity.v3\u0000").append(this.userId).append("\u0000").append(chatDeviceId).toString()
                .getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(
                bytes,
                "getBytes(...)");
        return bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalIdentity)) {
            return false;
        }
        LocalIdentity that = (LocalIdentity) other;
        if (this.userId != that.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatDeviceId, that.chatDeviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chatDeviceId.hashCode() + (Long.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        return "LocalIdentity(userId=" + this.userId + ", chatDeviceId=" + this.chatDeviceId + ")";
    }
}
