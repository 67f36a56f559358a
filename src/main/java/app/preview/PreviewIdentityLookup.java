package app.preview;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.crypto.AeadCipher;
import app.notificationpreview.NotificationPreviewPublicKeys;
import app.notificationpreview.ChatKeyCodec;
import app.util.KeyNames;

import kotlin.text.Charsets;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class PreviewIdentityLookup implements Function2 {
    public final int kind;
    public final Object state;

    public PreviewIdentityLookup(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Finds the next single-character delimiter at or after the start index
                char[] delimiters = (char[]) this.state;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Intrinsics.checkNotNullParameter(sequence, "<this>");
                found: {
                    if (delimiters.length == 1 && sequence instanceof String) {
                        int length = delimiters.length;
                        if (length == 0) {
                            throw new NoSuchElementException("Array is empty.");
                        }
                        if (length != 1) {
                            throw new IllegalArgumentException("Array has more than one element.");
                        }
                        char c = delimiters[0];
                        startIndex = ((String) sequence).indexOf(c, startIndex);
                    } else {
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        int lastIndex = StringsKt.getLastIndex(sequence);
                        if (startIndex <= lastIndex) {
                            while (true) {
                                char charAt = sequence.charAt(startIndex);
                                for (char c : delimiters) {
                                    if (CharsKt.equals(c, charAt, false)) {
                                        break found;
                                    }
                                }
                                if (startIndex == lastIndex) {
                                    break;
                                }
                                startIndex++;
                            }
                        }
                        startIndex = -1;
                    }
                }
                Pair range;
                if (startIndex < 0) {
                    range = null;
                } else {
                    range = new Pair(startIndex, 1);
                }
                return range;
            }
            case 1: {
                // Finds the next string delimiter at or after the start index
                List delimiters = (List) this.state;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Pair match;
                found: {
                    if (delimiters.size() == 1) {
                        String delimiter = (String) CollectionsKt.single(delimiters);
                        int index = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        Object emptyRange = IntRange.Companion.getEMPTY();
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        int length = sequence.length();
                        IntProgression indices = new IntRange(startIndex, length);
                        boolean isString = sequence instanceof String;
                        int last = indices.getLast();
                        if (isString) {
                            if (startIndex <= last) {
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    Object candidate;
                                    String delimiter;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                        text = (String) sequence;
                                    } while (!StringsKt.regionMatches(delimiter, 0, text, startIndex, delimiter.length(), false));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new Pair(startIndex, matched);
                                        break found;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (startIndex <= last) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!StringsKt.regionMatches(delimiter, 0, sequence, startIndex, delimiter.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new Pair(startIndex, matched);
                                    break found;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex++;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                Pair range;
                if (match != null) {
                    Object index = match.getFirst();
                    Integer matchLength = ((String) match.getSecond()).length();
                    range = new Pair(index, matchLength);
                } else {
                    range = null;
                }
                return range;
            }
            default: {
                // Loads the stored preview keys for this device and verifies them against the key store
                Context context = (Context) this.state;
                Long userIdValue = (Long) first;
                long userId = userIdValue;
                String deviceIdentity = (String) second;
                Intrinsics.checkNotNullParameter(deviceIdentity, "device");
                try {
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) || context.isDeviceProtectedStorage()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    if (ChatKeyCodec.toOptionalLong(userIdValue) == null || !ChatKeyCodec.isValidId(120, deviceIdentity)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("lets_notification_preview_identity_v3", 0);
                    String privateWrapKey = KeyNames.toHex(KeyNames.identityBytes(deviceIdentity, userId));
                    String indexKey = "recipient-index.".concat(KeyNames.toHex(KeyNames.identityBytes(deviceIdentity, userId)));
                    String privateWrap = preferences.getString(privateWrapKey, null);
                    if (privateWrap == null) {
                        throw new IllegalStateException("unavailable");
                    }

                    String recipientKeyId = preferences.getString(indexKey, null);
                    if (recipientKeyId == null) {
                        throw new IllegalStateException("unavailable");
                    }

                    if (!ChatKeyCodec.isPrefixedKey(recipientKeyId, "npr_")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    String recipientWrapKey = KeyNames.recipientKeyName(recipientKeyId);
                    String recipientWrap = preferences.getString(recipientWrapKey, null);
                    if (recipientWrap == null) {
                        throw new IllegalStateException("unavailable");
                    }

                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    Key keyStoreKey = keyStore.getKey("lets.notification-preview.identity.v3", null);
                    SecretKey localKey = keyStoreKey instanceof SecretKey ? (SecretKey) keyStoreKey : null;
                    if (localKey == null) {
                        throw new IllegalStateException("unavailable");
                    }

                    byte[] plaintext = AeadCipher.decrypt(privateWrap, KeyNames.identityBytes(deviceIdentity, userId), 64, localKey);
                    NotificationPreviewPublicKeys result;
                    try {
                        byte[] recipientPrivate = ArraysKt.copyOfRange(plaintext, 0, 32);
                        byte[] senderAuthPrivate = ArraysKt.copyOfRange(plaintext, 32, 64);
                        try {
                            byte[] recipientPublic = ChatKeyCodec.toEncodedPublicKey(recipientPrivate);
                            byte[] senderAuthPublic = ChatKeyCodec.toEncodedPublicKey(senderAuthPrivate);
                            if (MessageDigest.isEqual(recipientPublic, senderAuthPublic)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }

                            if (!Intrinsics.areEqual(ChatKeyCodec.deriveKeyId("np-recipient-x25519-v1", "npr_", recipientPublic), recipientKeyId)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }

                            String recipientAad = "lets.notification-preview.recipient.v3\u0000".concat(recipientKeyId);
                            byte[] recipientAadBytes = recipientAad.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(recipientAadBytes, "getBytes(...)");
                            byte[] storedRecipientPrivate = AeadCipher.decrypt(recipientWrap, recipientAadBytes, 32, localKey);
                            try {
                                if (!MessageDigest.isEqual(recipientPrivate, storedRecipientPrivate)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                            } finally {
                                Arrays.fill(storedRecipientPrivate, 0, storedRecipientPrivate.length, (byte) 0);
                            }

                            if (!Intrinsics.areEqual(preferences.getString(privateWrapKey, null), privateWrap)
                                    || !Intrinsics.areEqual(preferences.getString(indexKey, null), recipientKeyId)
                                    || !Intrinsics.areEqual(preferences.getString(recipientWrapKey, null), recipientWrap)
                                    || !keyStore.containsAlias("lets.notification-preview.identity.v3")) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }

                            String recipientPublicKeyBase64 = Base64.getEncoder().encodeToString(recipientPublic);
                            Intrinsics.checkNotNullExpressionValue(recipientPublicKeyBase64, "encodeToString(...)");
                            String senderAuthKeyId = ChatKeyCodec.deriveKeyId("np-sender-auth-x25519-v1", "npa_", senderAuthPublic);
                            String senderAuthPublicKeyBase64 = Base64.getEncoder().encodeToString(senderAuthPublic);
                            Intrinsics.checkNotNullExpressionValue(senderAuthPublicKeyBase64, "encodeToString(...)");
                            result = new NotificationPreviewPublicKeys(recipientKeyId, recipientPublicKeyBase64, senderAuthKeyId, senderAuthPublicKeyBase64);
                        } finally {
                            Arrays.fill(recipientPrivate, 0, recipientPrivate.length, (byte) 0);
                            Arrays.fill(senderAuthPrivate, 0, senderAuthPrivate.length, (byte) 0);
                        }
                    } finally {
                        Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
                    }
                    return result;
                } catch (Exception unused) {
                    return null;
                }
            }
        }
    }
}
