package storage;

import java.nio.charset.StandardCharsets;

import app.notificationpreview.LocalIdentity;
import app.util.KeyNames;

/**
 * Names of the entries in the notification-preview identity preferences. The key pair of one device is stored
 * under encodeKey(scopedKey(device, user)), which app.preview.PreviewIdentityLookup reads back as
 * KeyNames.toHex(KeyNames.identityBytes(device, user)).
 */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    /** The device's identity text, the same text LocalIdentity.toBytes() encodes. */
    public static String scopedKey(String chatDeviceId, long userId) {
        return new String(new LocalIdentity(chatDeviceId, userId).toBytes(), StandardCharsets.UTF_8);
    }

    public static String encodeKey(String scopedKey) {
        return KeyNames.toHex(scopedKey.getBytes(StandardCharsets.UTF_8));
    }

    /** The entry holding the wrapped recipient private key with this key id. */
    public static String recipientKeyName(String recipientKeyId) {
        return KeyNames.recipientKeyName(recipientKeyId);
    }
}
