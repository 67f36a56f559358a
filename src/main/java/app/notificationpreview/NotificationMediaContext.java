/*
 * Holds a session and its key material as a value, with equality over all ten fields. isValid
 * accepts it only when every field is in range and both flags are on. toString returns fixed text,
 * so printing an instance shows none of its fields.
 */
package app.notificationpreview;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class NotificationMediaContext {

    public final long userId;

    public final String apiBaseUrl;

    public final String authToken;

    public final String refreshToken;

    public final String encKey;

    public final String macKey;

    public final String nonce;

    public final String deviceKey;

    public final boolean previewEnabled;

    public final boolean pushAllowed;

    public NotificationMediaContext(long userId, String apiBaseUrl, String authToken, String refreshToken, String encKey, String macKey, String nonce, String deviceKey, boolean previewEnabled, boolean pushAllowed) {
        this.userId = userId;
        this.apiBaseUrl = apiBaseUrl;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.encKey = encKey;
        this.macKey = macKey;
        this.nonce = nonce;
        this.deviceKey = deviceKey;
        this.previewEnabled = previewEnabled;
        this.pushAllowed = pushAllowed;
    }

    public final boolean isValid() {
        // userId must lie in 1 to 2^53 - 1, and the base URL must equal one fixed value. Both
        // tokens must be non-blank, and the three keys must pass ChatKeyCodec.isValidId with 64,
        // 128 and 120. deviceKey must be 16 to 512 characters long; for example, a 15- or
        // 513-character key fails and a 512-character one passes.
        if (this.userId <= 0 || this.userId >= 9007199254740992L || !this.apiBaseUrl.equals("https://api-testflight.example/api/v1") || StringsKt.isBlank(this.authToken) || StringsKt.isBlank(this.refreshToken) || !ChatKeyCodec.isValidId(64, this.encKey) || !ChatKeyCodec.isValidId(128, this.macKey) || !ChatKeyCodec.isValidId(120, this.nonce) || this.deviceKey.length() < 16 || this.deviceKey.length() >= 513) {
            return false;
        }
        String key = this.deviceKey;
        // Only printable ASCII without spaces is accepted.
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            // Accepts only characters from '!' (0x21) to '~' (0x7E), so a space, tab or any
            // non-ASCII character makes the key invalid.
            if ('!' > c || c >= '\u007f') {
                return false;
            }
        }
        // Checked last, so a context with valid fields still fails when previewEnabled or
        // pushAllowed is false.
        return this.previewEnabled && this.pushAllowed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationMediaContext)) {
            return false;
        }
        NotificationMediaContext that = (NotificationMediaContext) other;
        if (this.userId != that.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBaseUrl, that.apiBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authToken, that.authToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encKey, that.encKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macKey, that.macKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonce, that.nonce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceKey, that.deviceKey)) {
            return false;
        }
        if (this.previewEnabled != that.previewEnabled) {
            return false;
        }
        return this.pushAllowed == that.pushAllowed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31 and folds the two flags in
        // last, matching the fields equals compares.
        int hash = (((((((Long.hashCode(this.userId) * 31 + Objects.hashCode(this.apiBaseUrl)) * 31 + Objects.hashCode(this.authToken)) * 31 + Objects.hashCode(this.refreshToken)) * 31 + Objects.hashCode(this.encKey)) * 31 + Objects.hashCode(this.macKey)) * 31 + Objects.hashCode(this.nonce)) * 31 + Objects.hashCode(this.deviceKey)) * 31;
        return Boolean.hashCode(this.pushAllowed) + (hash + Boolean.hashCode(this.previewEnabled)) * 31;
    }

    @Override
    public final String toString() {
        // Same text for every instance, so two different contexts print alike; use equals to tell
        // them apart.
        return "NotificationMediaAppContext(redacted)";
    }
}
