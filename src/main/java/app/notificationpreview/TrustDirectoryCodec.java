/*
 * Turns a decoded org.json tree into plain maps and lists, checks it field by field, and returns a
 * TrustedDirectory. toMap and unwrapJson run first and replace JSONObject.NULL with null.
 * parseDirectory then walks the payload, conversation, members and keys in that order, because
 * members and keys are checked against the member id list and every expiry must equal the
 * conversation's. The static field sets and maxExpiryWindow are the shared rules. After validation
 * the directory is written back out as canonical JSON from the checked values, and that text is
 * capped at 98304 UTF-8 bytes.
 */
package app.notificationpreview;

import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Parses a version-3 conversation directory into a TrustedDirectory. Anything outside the exact
 * expected shape is rejected. Rule failures throw IllegalArgumentException, and wrong value types
 * throw IllegalStateException.
 */
public abstract class TrustDirectoryCodec {
    /**
     * Required key set of the conversation object. parseDirectory compares with Set equality, so
     * key order does not matter, but any extra or missing key fails.
     */
    public static final Set conversationFields = ArraysKt.toSet(new String[]{"chat_kind", "chat_title", "conversation_id", "expires_at", "member_user_ids"});
    /**
     * Required key set of each entry in the keys array.
     */
    public static final Set keyFields = ArraysKt.toSet(new String[]{"algorithm", "chat_device_id", "expires_at", "recipient_key_id", "recipient_public_key", "sender_auth_key_id", "sender_auth_public_key", "user_id"});
    /**
     * Required key set of each entry in the members array; avatar_url must be present even when
     * its value is null.
     */
    public static final Set memberFields = ArraysKt.toSet(new String[]{"avatar_url", "display_name", "expires_at", "user_id"});
    /**
     * Required top-level key set of the payload.
     */
    public static final Set payloadFields = ArraysKt.toSet(new String[]{"algorithm", "conversation", "keys", "members", "version"});
    /**
     * Widest accepted gap from now to an expiry, 24 hours 5 minutes. With now at 12:00, an expiry
     * at 12:05 the next day passes and one at 12:05:01 fails.
     */
    public static final Duration maxExpiryWindow = Duration.ofHours(24).plusMinutes(5);

    /**
     * Rejects null and every non-List value with IllegalStateException. The list itself is
     * returned, not copied.
     */
    public static final List asList(Object object) {
        List list = object instanceof List ? (List) object : null;
        if (list == null) {
            throw new IllegalStateException("invalid list");
        }
        return list;
    }

    /**
     * Copies a Map into an insertion-ordered LinkedHashMap with String keys. It fails with
     * IllegalStateException on a non-Map value or on any key that is not a String, null included.
     * Capacity comes from MapsKt.mapCapacity of the entry count, with a floor of 16.
     */
    public static final LinkedHashMap asStringKeyMap(Object value) {
        Map map = value instanceof Map ? (Map) value : null;
        if (map == null) {
            throw new IllegalStateException("invalid object");
        }
        Set entries = map.entrySet();
        int expectedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        LinkedHashMap result = new LinkedHashMap(capacity);
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            String name = key instanceof String ? (String) key : null;
            if (name == null) {
                throw new IllegalStateException("invalid key");
            }
            result.put(name, entry.getValue());
        }
        return result;
    }

    /**
     * Walks the object's keys in the order JSONObject returns them and stores each value after
     * unwrapJson, so nested objects and arrays become maps and lists all the way down.
     */
    public static final LinkedHashMap toMap(JSONObject json) throws JSONException {
        Iterator<String> keyIterator = json.keys();
        Intrinsics.checkNotNullExpressionValue(keyIterator, "keys(...)");
        Sequence keys = SequencesKt.asSequence(keyIterator);
        LinkedHashMap result = new LinkedHashMap();
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            result.put(key, unwrapJson(json.get((String) key)));
        }
        return result;
    }

    /**
     * Recursive step of toMap. A JSONObject becomes a LinkedHashMap and a JSONArray an ArrayList
     * in the same element order. JSONObject.NULL becomes Java null, and any other value is
     * returned unchanged.
     */
    public static final Object unwrapJson(Object object) throws JSONException {
        if (object instanceof JSONObject) {
            return toMap((JSONObject) object);
        }
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            int length = array.length();
            ArrayList list = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                list.add(unwrapJson(array.get(i)));
            }
            return list;
        } else if (Intrinsics.areEqual(object, JSONObject.NULL)) {
            return null;
        } else {
            return object;
        }
    }

    /**
     * Expects a payload already unwrapped by toMap, and now sets the time window for every expiry.
     * Conversation fields are read first because member ids and expiries are checked against them.
     */
    public static final TrustedDirectory parseDirectory(LinkedHashMap payload, Instant now) {
        if (!Intrinsics.areEqual(payload.keySet(), payloadFields)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A null result from ChatKeyCodec.toOptionalLong counts as invalid, as does any version
        // other than 3.
        Long version = ChatKeyCodec.toOptionalLong(payload.get("version"));
        if (version == null || version.longValue() != 3L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!Intrinsics.areEqual(payload.get("algorithm"), "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        LinkedHashMap conversation = asStringKeyMap(payload.get("conversation"));
        if (!Intrinsics.areEqual(conversation.keySet(), conversationFields)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Unlike most rule failures, a missing or unconvertible conversation_id throws
        // IllegalStateException.
        Long conversationIdLong = ChatKeyCodec.toOptionalLong(conversation.get("conversation_id"));
        if (conversationIdLong == null) {
            throw new IllegalStateException("invalid conversation");
        }
        long conversationId = conversationIdLong.longValue();
        Object chatKindValue = conversation.get("chat_kind");
        String chatKind = chatKindValue instanceof String ? (String) chatKindValue : null;
        if (chatKind == null) {
            throw new IllegalStateException("invalid chat kind");
        }
        if (!chatKind.equals("direct") && !chatKind.equals("group")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Object chatTitleValue = conversation.get("chat_title");
        String chatTitle;
        // Both Java null and JSONObject.NULL mean no title, so maps built with or without toMap's
        // null replacement are accepted. Any other non-String value is a type error.
        if (chatTitleValue != null && chatTitleValue != JSONObject.NULL) {
            chatTitle = chatTitleValue instanceof String ? (String) chatTitleValue : null;
            if (chatTitle == null) {
                throw new IllegalStateException("invalid nullable string");
            }
        } else {
            chatTitle = null;
        }
        // Group chats need a valid title, direct chats must not have one.
        if (chatKind.equals("group")) {
            if (chatTitle == null || !isValidDisplayName(chatTitle)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else if (chatTitle != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Object expiresAtValue = conversation.get("expires_at");
        String expiresAtString = expiresAtValue instanceof String ? (String) expiresAtValue : null;
        if (expiresAtString == null) {
            throw new IllegalStateException("invalid expiry");
        }
        // This instant becomes the reference: every member and key expiry below must equal it
        // exactly.
        Instant expiresAt = parseExpiry(expiresAtString, now);
        List memberUserIds = asList(conversation.get("member_user_ids"));
        // Between 1 and 257 member ids are allowed.
        if (memberUserIds.isEmpty() || memberUserIds.size() > 257) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ArrayList<Long> memberIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memberUserIds, 10));
        for (Object item : memberUserIds) {
            Long memberId = ChatKeyCodec.toOptionalLong(item);
            if (memberId == null) {
                throw new IllegalStateException("invalid member");
            }
            memberIds.add(memberId);
        }
        // Together, the sorted-order check and the set-size check require strictly ascending ids.
        // For example, [3, 5, 9] passes, [5, 3] fails the sort check, and [3, 3] fails the
        // duplicate check.
        if (!Intrinsics.areEqual(memberIds, CollectionsKt.sorted(memberIds))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (CollectionsKt.toSet(memberIds).size() != memberIds.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A direct chat needs exactly two members. A group may have any count in the allowed
        // range, including one.
        if (chatKind.equals("direct") && memberIds.size() != 2) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List publicMemberItems = asList(payload.get("members"));
        // One member entry per id is required. With the checks below, this makes the members list
        // a permutation of member_user_ids.
        if (publicMemberItems.size() != memberIds.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ArrayList<TrustedMember> publicMembers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(publicMemberItems, 10));
        for (Object item : publicMemberItems) {
            LinkedHashMap member = asStringKeyMap(item);
            if (!Intrinsics.areEqual(member.keySet(), memberFields)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Long userIdLong = ChatKeyCodec.toOptionalLong(member.get("user_id"));
            if (userIdLong == null) {
                throw new IllegalStateException("invalid member");
            }
            long userId = userIdLong.longValue();
            // Compares boxed Long values by equals, so the member's id must appear in
            // member_user_ids.
            if (!memberIds.contains(userIdLong)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object displayNameValue = member.get("display_name");
            String displayName = displayNameValue instanceof String ? (String) displayNameValue : null;
            if (displayName == null) {
                throw new IllegalStateException("invalid member name");
            }
            if (!isValidDisplayName(displayName)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object avatarUrlValue = member.get("avatar_url");
            String avatarUrl;
            // Same null handling as chat_title: null or JSONObject.NULL means no avatar.
            if (avatarUrlValue != null && avatarUrlValue != JSONObject.NULL) {
                avatarUrl = avatarUrlValue instanceof String ? (String) avatarUrlValue : null;
                if (avatarUrl == null) {
                    throw new IllegalStateException("invalid nullable string");
                }
            } else {
                avatarUrl = null;
            }
            if (avatarUrl != null) {
                // Avatar must be an https URL with a host, at most 512 bytes long.
                boolean validAvatar = false;
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                byte[] bytes = avatarUrl.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // The 512 limit counts UTF-8 bytes, not chars, so non-ASCII characters use more of
                // it.
                if (bytes.length <= 512) {
                    Object result;
                    // Any exception from URI parsing, such as a syntax error, becomes a Failure
                    // and then false, so a malformed URL is a rule failure rather than an escaping
                    // exception.
                    try {
                        URI uri = new URI(avatarUrl);
                        boolean httpsWithHost = true;
                        String host;
                        // The scheme is compared case-sensitively, so HTTPS in capitals fails. A
                        // URI whose host cannot be parsed gives a null host and also fails.
                        if (!Intrinsics.areEqual(uri.getScheme(), "https") || (host = uri.getHost()) == null || host.length() == 0) {
                            httpsWithHost = false;
                        }
                        result = httpsWithHost;
                    } catch (Throwable e) {
                        result = kotlin.ResultKt.createFailure(e);
                    }
                    if (result instanceof Failure) {
                        result = Boolean.FALSE;
                    }
                    validAvatar = (Boolean) result;
                }
                if (!validAvatar) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            Object memberExpiresAtValue = member.get("expires_at");
            String memberExpiresAtText = memberExpiresAtValue instanceof String ? (String) memberExpiresAtValue : null;
            if (memberExpiresAtText == null) {
                memberExpiresAtText = "";
            }
            // The member expiry must parse, fall inside the window, and equal the conversation
            // expiry. Instant objects are compared, not text, so two spellings of one instant
            // match.
            if (!parseExpiry(memberExpiresAtText, now).equals(expiresAt)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            publicMembers.add(new TrustedMember(userId, displayName, avatarUrl));
        }
        List<Long> publicMemberIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(publicMembers, 10));
        for (TrustedMember member : publicMembers) {
            publicMemberIds.add(Long.valueOf(member.userId));
        }
        // Members may appear in any order, but their sorted ids must equal the ascending
        // member_user_ids list.
        if (!CollectionsKt.sorted(publicMemberIds).equals(memberIds)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List<Long> distinctMemberIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(publicMembers, 10));
        for (TrustedMember member : publicMembers) {
            distinctMemberIds.add(Long.valueOf(member.userId));
        }
        // Also rejects a repeated user id among member entries.
        if (CollectionsKt.toSet(distinctMemberIds).size() != publicMembers.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List items = asList(payload.get("keys"));
        // At most 256 key entries are allowed; an empty keys list is accepted.
        if (items.size() > 256) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // These sets enforce uniqueness across all key entries: user id plus device id, recipient
        // key id, and sender key id.
        Set<String> deviceIds = new LinkedHashSet<>();
        Set<String> recipientKeyIds = new LinkedHashSet<>();
        Set<String> senderKeyIds = new LinkedHashSet<>();
        ArrayList<TrustedKey> publicKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            LinkedHashMap key = asStringKeyMap(item);
            if (!Intrinsics.areEqual(key.keySet(), keyFields)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!Intrinsics.areEqual(key.get("algorithm"), "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Long userIdLong = ChatKeyCodec.toOptionalLong(key.get("user_id"));
            if (userIdLong == null) {
                throw new IllegalStateException("invalid key user");
            }
            long keyUserId = userIdLong.longValue();
            if (!memberIds.contains(userIdLong)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object chatDeviceIdValue = key.get("chat_device_id");
            String chatDeviceId = chatDeviceIdValue instanceof String ? (String) chatDeviceIdValue : null;
            if (chatDeviceId == null) {
                throw new IllegalStateException("invalid key device");
            }
            if (!ChatKeyCodec.isValidId(120, chatDeviceId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The NUL separator keeps apart pairs that would otherwise join to the same text, such
            // as user 1 with device 23 and user 12 with device 3. The same device id under two
            // different users is allowed.
            if (!deviceIds.add(keyUserId + "\0" + chatDeviceId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object recipientKeyIdValue = key.get("recipient_key_id");
            String recipientKeyId = recipientKeyIdValue instanceof String ? (String) recipientKeyIdValue : null;
            if (recipientKeyId == null) {
                throw new IllegalStateException("invalid recipient key");
            }
            if (!ChatKeyCodec.isPrefixedKey(recipientKeyId, "npr_")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Recipient key ids must be unique across all entries, not just within one user.
            if (!recipientKeyIds.add(recipientKeyId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object recipientPublicKeyValue = key.get("recipient_public_key");
            String recipientPublicKeyText = recipientPublicKeyValue instanceof String ? (String) recipientPublicKeyValue : null;
            if (recipientPublicKeyText == null) {
                recipientPublicKeyText = "";
            }
            byte[] recipientPublicKey = ChatKeyCodec.decodeBase64Key(recipientPublicKeyText);
            // The id must be what deriveKeyId yields for the decoded key under this label, so an
            // id cannot be paired with a different key.
            if (!Intrinsics.areEqual(ChatKeyCodec.deriveKeyId("np-recipient-x25519-v1", "npr_", recipientPublicKey), recipientKeyId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object senderAuthKeyIdValue = key.get("sender_auth_key_id");
            String senderAuthKeyId = senderAuthKeyIdValue instanceof String ? (String) senderAuthKeyIdValue : null;
            if (senderAuthKeyId == null) {
                throw new IllegalStateException("invalid sender key");
            }
            if (!ChatKeyCodec.isPrefixedKey(senderAuthKeyId, "npa_")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!senderKeyIds.add(senderAuthKeyId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object senderAuthPublicKeyValue = key.get("sender_auth_public_key");
            String senderAuthPublicKeyText = senderAuthPublicKeyValue instanceof String ? (String) senderAuthPublicKeyValue : null;
            if (senderAuthPublicKeyText == null) {
                senderAuthPublicKeyText = "";
            }
            byte[] senderAuthPublicKey = ChatKeyCodec.decodeBase64Key(senderAuthPublicKeyText);
            // Same binding for the sender key, using its own label and the npa_ prefix.
            if (!Intrinsics.areEqual(ChatKeyCodec.deriveKeyId("np-sender-auth-x25519-v1", "npa_", senderAuthPublicKey), senderAuthKeyId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Within one entry, the recipient and sender key bytes must differ.
            if (Arrays.equals(recipientPublicKey, senderAuthPublicKey)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Object keyExpiresAtValue = key.get("expires_at");
            String keyExpiresAtText = keyExpiresAtValue instanceof String ? (String) keyExpiresAtValue : null;
            if (keyExpiresAtText == null) {
                keyExpiresAtText = "";
            }
            // Same exact-expiry rule as for members.
            if (!parseExpiry(keyExpiresAtText, now).equals(expiresAt)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Key entries keep their input order; they are not sorted.
            publicKeys.add(new TrustedKey(keyUserId, chatDeviceId, recipientKeyId, recipientPublicKey, senderAuthKeyId, senderAuthPublicKey));
        }
        // Instant.toString gives ISO-8601 text in UTC, so every expires_at in the output is
        // written the same way whatever form the inputs used.
        String expiresAtText = expiresAt.toString();
        Intrinsics.checkNotNullExpressionValue(expiresAtText, "toString(...)");
        // Canonical directory JSON with keys in sorted order.
        StringBuilder json = new StringBuilder("{\"algorithm\":");
        // Field names are written in alphabetical order at each level. member_user_ids comes out
        // ascending, while keys and members keep their input order.
        json.append(quoteJson("hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1")).append(",\"conversation\":{\"chat_kind\":").append(quoteJson(chatKind)).append(",\"chat_title\":");
        json.append(chatTitle != null ? quoteJson(chatTitle) : "null").append(",\"conversation_id\":").append(conversationId).append(",\"expires_at\":").append(quoteJson(expiresAtText)).append(",\"member_user_ids\":[");
        int memberIndex = 0;
        for (Object memberId : memberIds) {
            int nextIndex = memberIndex + 1;
            // The index starts at 0 and only increases, so it goes negative only after int
            // overflow.
            if (memberIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            long id = ((Number) memberId).longValue();
            // A comma goes before every element except the first.
            if (memberIndex > 0) {
                json.append(',');
            }
            json.append(id);
            memberIndex = nextIndex;
        }
        json.append("]},\"keys\":[");
        int keyIndex = 0;
        for (TrustedKey publicKey : publicKeys) {
            int nextIndex = keyIndex + 1;
            if (keyIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (keyIndex > 0) {
                json.append(',');
            }
            json.append("{\"algorithm\":").append(quoteJson("hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1")).append(",\"chat_device_id\":").append(quoteJson(publicKey.chatDeviceId)).append(",\"expires_at\":").append(quoteJson(expiresAtText)).append(",\"recipient_key_id\":").append(quoteJson(publicKey.recipientKeyId)).append(",\"recipient_public_key\":");
            // Key bytes are written back with the standard Base64 encoder, with padding.
            String encodedRecipientKey = Base64.getEncoder().encodeToString(publicKey.recipientPublicKey);
            Intrinsics.checkNotNullExpressionValue(encodedRecipientKey, "encodeToString(...)");
            json.append(quoteJson(encodedRecipientKey)).append(",\"sender_auth_key_id\":").append(quoteJson(publicKey.senderAuthKeyId)).append(",\"sender_auth_public_key\":");
            String encodedSenderKey = Base64.getEncoder().encodeToString(publicKey.senderAuthPublicKey);
            Intrinsics.checkNotNullExpressionValue(encodedSenderKey, "encodeToString(...)");
            json.append(quoteJson(encodedSenderKey)).append(",\"user_id\":").append(publicKey.userId).append('}');
            keyIndex = nextIndex;
        }
        json.append("],\"members\":[");
        int publicMemberIndex = 0;
        for (TrustedMember publicMember : publicMembers) {
            int nextIndex = publicMemberIndex + 1;
            if (publicMemberIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (publicMemberIndex > 0) {
                json.append(',');
            }
            json.append("{\"avatar_url\":");
            String avatarUrl = publicMember.avatarUrl;
            // A missing avatar is written as JSON null; names and URLs go through quoteJson for
            // escaping.
            json.append(avatarUrl != null ? quoteJson(avatarUrl) : "null").append(",\"display_name\":").append(quoteJson(publicMember.displayName)).append(",\"expires_at\":").append(quoteJson(expiresAtText)).append(",\"user_id\":").append(publicMember.userId).append('}');
            publicMemberIndex = nextIndex;
        }
        // The version is written as the literal 3, which the checks above already required.
        String directoryJson = json.append("],\"version\":3}").toString();
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        byte[] bytes = directoryJson.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The size cap applies to the rebuilt canonical text in UTF-8 bytes, not to the input.
        if (bytes.length > 98304) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // memberIds is the validated ascending list, while publicMembers and publicKeys keep input
        // order.
        return new TrustedDirectory(conversationId, chatKind, chatTitle, memberIds, publicMembers, publicKeys, directoryJson);
    }

    /**
     * The lower bound is exclusive and the upper bound inclusive: an expiry equal to now fails,
     * and one at exactly now plus maxExpiryWindow passes. Text that Instant.parse rejects throws
     * IllegalArgumentException with its own message.
     */
    public static final Instant parseExpiry(String value, Instant now) {
        Instant instant;
        try {
            instant = Instant.parse(value);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("invalid expiry");
        }
        if (!instant.isAfter(now)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (instant.isAfter(now.plus(maxExpiryWindow))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return instant;
    }

    /**
     * Delegates to JSONObject.quote, which adds the surrounding quotes and escapes the string for
     * JSON.
     */
    public static final String quoteJson(String value) {
        String quoted = JSONObject.quote(value);
        Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
        return quoted;
    }

    /**
     * After the checks noted below, each code point must also pass PrintableCharPredicate. So a
     * tab or newline inside the name fails even though trim only looks at the ends.
     */
    public static final boolean isValidDisplayName(String value) {
        // The name must be non-empty, unchanged by StringsKt.trim, and at most 80 code points.
        // Length counts code points, so an emoji made of two chars counts as one.
        if (!(value.length() > 0) || !Intrinsics.areEqual(StringsKt.trim(value).toString(), value) || value.codePointCount(0, value.length()) > 80) {
            return false;
        }
        return value.codePoints().allMatch(new PrintableCharPredicate());
    }

}
