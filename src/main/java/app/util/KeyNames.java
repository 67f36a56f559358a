package app.util;

import app.notificationpreview.LocalIdentity;

/** Preference names of the notification-preview identity store (see storage.PreferenceKeys). */
public final class KeyNames {
    private KeyNames() {
    }

    /** The identity bytes of a device: the name of its key-pair entry and the AAD of its wrap. */
    public static byte[] identityBytes(String chatDeviceId, long userId) {
        return new LocalIdentity(chatDeviceId, userId).toBytes();
    }

    /** Lowercase hex. */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(String.format("%02x", value & 0xff));
        }
        return builder.toString();
    }

    public static String recipientKeyName(String recipientKeyId) {
        return "recipient.".concat(recipientKeyId);
    }
}
