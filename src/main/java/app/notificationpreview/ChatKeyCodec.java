/*
 * Builds, validates, encrypts and decrypts chat notification previews sealed with HPKE in auth
 * mode (X25519, HKDF-SHA256, AES-256-GCM). Every binary structure is a labelled transcript: a
 * label, a zero byte, then length-prefixed fields. On the wire that transcript is unpadded
 * base64url text after a short prefix. encryptNotification validates ids, keys and a canonical
 * JSON payload, then seals that payload into a packet. decryptNotification parses the packet and
 * requires the sender to be authorized either by a trust directory JSON or by an Ed25519-signed
 * authority packet bound to the wire text. It then opens the ciphertext, checks the inner fields
 * against the header and matches the displayed metadata. Each decoder re-encodes what it read and
 * rejects any input that differs from the canonical form.
 */
package app.notificationpreview;

import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.SequencesKt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.hpke.HPKE;
import org.bouncycastle.crypto.hpke.HPKEContext;
import org.bouncycastle.crypto.hpke.HPKEContextWithEncapsulation;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state between calls: every member is static, and each method works only on its
 * arguments and the static final fields below.
 */
public final class ChatKeyCodec {

    /**
     * Wire prefix for sealed packets; parseNotificationPacket requires it and encryptNotification
     * prepends it before the base64url text.
     */
    private static final String hpkePacketPrefix = "np3.";

    /**
     * Protocol version, written as the first field of the packet, AAD and content transcripts and
     * compared as ASCII text when decoding.
     */
    private static final String hpkeVersion = "3";

    /**
     * Suite name carried in the info, AAD and packet transcripts; parseNotificationPacket rejects
     * any other value, and it names the same primitives every HPKE instance here is built with.
     */
    private static final String hpkeSuite = "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1";

    /**
     * Used by isValidId; Kotlin Regex.matches must match the whole input, and the character class
     * is ASCII only, so a matching id's UTF-8 byte count equals its length.
     */
    public static final Regex idPattern = new Regex("^[A-Za-z0-9_.:-]+$");

    /**
     * Four characters long; with the 43 base64url characters of a SHA-256 digest it gives the
     * 47-character ids isPrefixedKey demands.
     */
    private static final String senderAuthKeyPrefix = "npa_";

    /**
     * Accepts only UTC with exactly three fraction digits and a literal Z, 24 characters in all;
     * it is purely syntactic, so parseMessagePayload follows it with Instant.parse.
     */
    public static final Regex timestampPattern = new Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z$");

    /**
     * Exact key set of a non-reaction payload; reactions add three more keys. The canonical key
     * order lives in parseMessagePayload, not in this set.
     */
    public static final Set<String> allowedPayloadKeys = ArraysKt.toSet(new String[]{"chat_kind", "chat_title", "client_message_id", "conversation_id", "message_kind", "sender_avatar_url", "sender_id", "sender_name", "sent_at", "text", "version"});

    /**
     * Must equal field 1 of every authority packet.
     */
    private static final String authoritySuite = "ed25519-sha256-v1";

    /**
     * Must equal field 2 of every authority packet exactly.
     */
    private static final String authorityKeyId = "nps_zwmjLSouRIcvPLmUvARq0s04wHcyyDCDEnDhSHSoh48";

    /**
     * Ed25519 verification key for the signatures checked in parseAuthorityPacket.
     */
    public static final byte[] authorityPublicKey = Base64.getDecoder().decode(("N/f/wj5x66aYstSpt80jUhH4ZkE+CBdMztF2RTfqpWo="));

    /**
     * Text prefix of authority packets, stripped before base64url decoding.
     */
    private static final String authorityPacketPrefix = "nps1.";

    /**
     * Prefix for recipient key ids; also four characters, so recipient ids are 47 characters too.
     */
    private static final String recipientKeyPrefix = "npr_";

    /**
     * Each label starts a different transcript, so decodeFields, which demands the exact label
     * bytes plus the zero byte, will not accept bytes built under one label as another kind.
     */
    private static final String hpkeInfoLabel = "lets.notification-preview.hpke.info.v3";

    private static final String hpkeAadLabel = "lets.notification-preview.hpke.aad.v3";

    private static final String hpkeContentLabel = "lets.notification-preview.hpke.content.v3";

    /**
     * Frames the eight fields of a decoded authority packet.
     */
    private static final String authorityPacketLabel = "lets.notification-preview.authority.packet.v1";

    /**
     * The signature covers the first seven authority fields re-framed under this label, not the
     * raw packet bytes.
     */
    private static final String authoritySignatureLabel = "lets.notification-preview.authority.signature.v1";

    /**
     * Frames the packet header plus displayed metadata hashed by computeContextDigest.
     */
    private static final String authorityContextLabel = "lets.notification-preview.authority.context.v1";

    /**
     * Every length limit in this class is measured through this method, so limits count UTF-8
     * bytes, not chars: "é" counts as 2.
     */
    public static byte[] utf8(String value) {
        Charset charset = StandardCharsets.UTF_8;
        return value.getBytes(charset);
    }

    /**
     * Accepts only bytes 0x00 to 0x7F, so the returned String's length equals the byte count; a
     * byte such as 0xC3 (195) is rejected by the first loop.
     */
    public static String idString(byte[] bytes) {
        for (byte value : bytes) {
            if ((value & 255) > 127) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        Charset charset = StandardCharsets.US_ASCII;
        String text = new String(bytes, charset);
        byte[] encoded = text.getBytes(charset);
        if (!Arrays.equals(encoded, bytes)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return text;
    }

    /**
     * Callers pass 120 as maxBytes; the trim test rejects leading or trailing whitespace, and the
     * empty string fails before the pattern is tried.
     */
    public static boolean isValidId(int maxBytes, String value) {
        // An id must be non-empty, at most maxBytes UTF-8 bytes, equal to StringsKt.trim of itself, and
        // accepted by idPattern. That pattern is written for letters, digits and "_.:-".
        if (!(value.length() > 0) || !StringsKt.trim(value).toString().equals(value) || ChatKeyCodec.utf8(value).length > maxBytes || !ChatKeyCodec.idPattern.matches(value)) {
            return false;
        }
        return true;
    }

    // Key id: prefix + unpadded base64url of SHA-256(label, 0x00, public key).
    public static String deriveKeyId(String contextLabel, String prefix, byte[] publicKey) {
        // The catch routes everything through rethrow, so NoSuchAlgorithmException need not be
        // declared; the length check's IllegalArgumentException leaves unchanged.
        try {
            // Only 32-byte X25519 keys get an id; a 31-byte array is rejected before hashing.
            if (publicKey.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(ChatKeyCodec.utf8(contextLabel));
            // The zero byte keeps the label's end apart from the key bytes inside the hashed
            // input.
            digest.update(((byte) 0));
            digest.update(publicKey);
            byte[] bytes = digest.digest();
            // A 32-byte digest encodes to 43 characters without padding, so the id is prefix
            // length plus 43.
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            return prefix + encoder.encodeToString(bytes);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks only the form of an id, not that it belongs to any key; deriveKeyId comparisons
     * elsewhere do that.
     */
    public static boolean isPrefixedKey(String value, String prefix) {
        // 47 is a 4-character prefix plus 43 base64url characters, matching both prefixes used by
        // callers.
        if (!StringsKt.startsWith(value, prefix, false) || value.length() != 47) {
            return false;
        }
        String encoded = value.substring(prefix.length());
        Object result;
        try {
            // The URL decoder throws IllegalArgumentException on characters outside its alphabet;
            // the failure becomes a Kotlin Result failure and then null.
            result = Base64.getUrlDecoder().decode(encoded);
        } catch (Throwable thrown) {
            result = kotlin.ResultKt.createFailure(thrown);
        }
        byte[] decoded = (byte[]) (result instanceof kotlin.Result.Failure ? null : result);
        if (decoded == null || decoded.length != 32) {
            return false;
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // 43 characters hold 258 bits but 32 bytes need 256, so the last character carries two
        // unused bits; a string that differs only there decodes to the same bytes yet fails this
        // re-encoding, leaving one spelling per key.
        return encoder.encodeToString(decoded).equals(encoded);
    }

    /**
     * Plain decimal text; for the positive values callers pass it has no sign, and
     * ascii(positiveLong(b)) reproduces b because positiveLong forbids leading zeros.
     */
    public static byte[] ascii(long value) {
        String digits = String.valueOf(value);
        Charset charset = StandardCharsets.US_ASCII;
        return digits.getBytes(charset);
    }

    public static void checkIdRange(long value) {
        // 9007199254740992 is 2^53, so valid ids run from 1 to 2^53 − 1, the same bounds
        // positiveLong and toOptionalLong use.
        if (!(1L <= value && value < 9007199254740992L)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Parses a decimal id from transcript bytes; for example "42" gives 42, while "042", "-5" and
     * "0" are rejected.
     */
    public static long positiveLong(byte[] bytes) {
        String text = idString(bytes);
        // Excludes leading zeros, signs, spaces and zero itself, so each number has exactly one
        // accepted spelling.
        Pattern pattern = Pattern.compile("^[1-9][0-9]*$");
        if (!pattern.matcher(text).matches()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // toLongOrNull yields null for digit strings beyond Long.MAX_VALUE, so those reach the
        // IllegalStateException instead of overflowing.
        Long parsed = StringsKt.toLongOrNull(text);
        if (parsed != null) {
            long longValue = parsed.longValue();
            // Example: "9007199254740992" parses as a long but equals 2^53, so it is nulled and
            // rejected.
            if (1L > longValue || longValue >= 9007199254740992L) {
                parsed = null;
            }
            if (parsed != null) {
                return parsed;
            }
        }
        throw new IllegalStateException("invalid id");
    }

    // Label, a zero byte, then each field as a 4-byte big-endian length followed by its bytes.
    public static byte[] buildTranscript(String label, List<byte[]> fields) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        output.write(ChatKeyCodec.utf8(label));
        output.write(0);
        for (byte[] field : fields) {
            // The prefix is the field's byte length as a signed int in network order.
            ByteBuffer lengthBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(field.length);
            output.write(lengthBuffer.array());
            output.write(field);
        }
        return output.toByteArray();
    }

    // Reverse of buildTranscript: requires the label prefix and exactly the expected number of fields.
    public static ArrayList<byte[]> decodeFields(byte[] bytes, String label, int expected) {
        // Callers pass 9 for content, 8 for authority packets and 12 for sealed packets.
        if (expected < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] labelBytes = ChatKeyCodec.utf8(label);
        byte[] separator = new byte[1];
        separator[0] = 0;
        byte[] prefix = ArraysKt.plus(labelBytes, separator);
        // Input shorter than the label plus zero byte, or with any other prefix, fails here.
        if (bytes.length < prefix.length || !Arrays.equals(ArraysKt.copyOfRange(bytes, 0, prefix.length), prefix)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ArrayList<byte[]> fields = new ArrayList<>(expected);
        int offset = prefix.length;
        for (int index = 0; index < expected; index++) {
            // At least four bytes must remain for the next length prefix.
            if (bytes.length - offset < 4) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int size = ByteBuffer.wrap(bytes, offset, 4).order(ByteOrder.BIG_ENDIAN).getInt();
            // getInt is signed, so a prefix with the top bit set reads as negative and is
            // rejected.
            if (size < 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            offset += 4;
            // Comparing against the remaining count avoids computing offset + size, which for a
            // size near Integer.MAX_VALUE would overflow to a negative int.
            if (size > bytes.length - offset) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            fields.add(ArraysKt.copyOfRange(bytes, offset, offset + size));
            offset += size;
        }
        // Trailing bytes are rejected; one extra byte after the last field makes the whole
        // transcript invalid, so each field list has a single encoding.
        if (offset != bytes.length) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return fields;
    }

    public static String toJsonString(String value) {
        StringBuilder builder = new StringBuilder(value.length() + 2).append('\"');
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            if (character != '\f') {
                if (character != '\r') {
                    if (character != '\"') {
                        if (character != '\\') {
                            switch (character) {
                                case '\b':
                                    builder.append("\\b");
                                    break;
                                case '\t':
                                    builder.append("\\t");
                                    break;
                                case '\n':
                                    builder.append("\\n");
                                    break;
                                default:
                                    if (character < ' ') {
                                        builder.append("\\u");
                                        CharsKt.checkRadix(16);
                                        String hexString = Integer.toString(character, 16);
                                        builder.append(StringsKt.padStart(hexString, 4, '0'));
                                        break;
                                    } else {
                                        builder.append(character);
                                        break;
                                    }
                            }
                        } else {
                            builder.append("\\\\");
                        }
                    } else {
                        builder.append("\\\"");
                    }
                } else {
                    builder.append("\\r");
                }
            } else {
                builder.append("\\f");
            }
        }
        return builder.append('\"').toString();
    }

    /**
     * Used for sender names and group titles: non-empty, trimmed, at most 80 code points, so an
     * emoji made of two UTF-16 chars counts once.
     */
    public static void checkTitle(String value) {
        if (!(value.length() > 0) || !StringsKt.trim(value).toString().equals(value)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int codePointCount = value.codePointCount(0, value.length());
        if (codePointCount > 80) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            // Rejects C0 controls and DEL per UTF-16 unit; surrogates and other non-ASCII chars
            // pass.
            if (character < ' ' || character == 127) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }

    /**
     * Callers pass 240 for message text and 32 for reaction emoji; inner newlines and tabs are
     * allowed, but the trim test rejects them at either end.
     */
    public static void checkText(int maxCodePoints, String value) {
        if (!StringsKt.trim(value).toString().equals(value) || value.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if ((value.codePointCount(0, value.length()) > maxCodePoints)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            if ((character < ' ' && character != '\n' && character != '\t') || character == 127) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }

    /**
     * Ten fields rebuilt from the parsed header; they must stay in the same order as the AAD built
     * in encryptNotification, or GCM authentication fails on open. Unlike info, it also carries
     * the version and the sender's public key.
     */
    public static byte[] buildAad(Packet packet) throws IOException {
        return buildTranscript(hpkeAadLabel, ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeVersion), ChatKeyCodec.utf8(hpkeSuite), ascii(packet.senderUserId), ChatKeyCodec.utf8(packet.senderChatDeviceId), ChatKeyCodec.utf8(packet.senderAuthKeyId), packet.senderAuthPublicKey, ascii(packet.recipientUserId), ChatKeyCodec.utf8(packet.recipientKeyId), ascii(packet.conversationId), ChatKeyCodec.utf8(packet.clientMessageId)}));
    }

    /**
     * Eight fields fed into the HPKE key schedule; they must match the info built in
     * encryptNotification, since any difference yields different keys and open fails.
     */
    public static byte[] buildInfo(Packet packet) throws IOException {
        return buildTranscript(hpkeInfoLabel, ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeSuite), ascii(packet.senderUserId), ChatKeyCodec.utf8(packet.senderChatDeviceId), ChatKeyCodec.utf8(packet.senderAuthKeyId), ascii(packet.recipientUserId), ChatKeyCodec.utf8(packet.recipientKeyId), ascii(packet.conversationId), ChatKeyCodec.utf8(packet.clientMessageId)}));
    }

    /**
     * Returns raw 32-byte X25519 keys from the same HPKE parameters used to seal and open, in the
     * form encryptNotification and decryptNotification accept.
     */
    public static KeyMaterial generateKeyPair() {
        HPKE hpke = new HPKE(HPKE.mode_auth, HPKE.kem_X25519_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_AES_GCM256);
        AsymmetricCipherKeyPair generated = hpke.generatePrivateKey();
        byte[] privateKey = hpke.serializePrivateKey(generated.getPrivate());
        byte[] publicKey = hpke.serializePublicKey(generated.getPublic());
        if (!(privateKey.length == 32 && publicKey.length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new KeyMaterial(privateKey, publicKey);
    }

    public static String decryptNotification(String wire, String directoryJson, String authorityPacket, byte[] recipientPrivateKey) throws InvalidCipherTextException, IOException, URISyntaxException, NoSuchAlgorithmException, JSONException {
        // One timestamp is taken so both authorization paths judge validity against the same
        // instant.
        Instant instantNow = Instant.now();
        if (!(recipientPrivateKey.length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Parsing also checks that the sender's public key hashes to the sender key id in the
        // header, before any authorization runs.
        Packet parsedPacket = parseNotificationPacket(wire);
        String clientMessageId = parsedPacket.clientMessageId;
        byte[] senderAuthPublicKey = parsedPacket.senderAuthPublicKey;
        String recipientKeyId = parsedPacket.recipientKeyId;
        // Either authorization may fail on its own; at least one of them must succeed.
        DirectoryAuthorization directoryAuthorization = null;
        if (directoryJson != null) {
            Object result;
            try {
                // Any exception, including JSON errors or a mismatched directory, leaves
                // directoryAuthorization null rather than aborting.
                result = authorizeByDirectory(directoryJson, parsedPacket, instantNow);
            } catch (Throwable thrown) {
                result = kotlin.ResultKt.createFailure(thrown);
            }
            directoryAuthorization = (DirectoryAuthorization) (result instanceof kotlin.Result.Failure ? null : result);
        }
        AuthorityAuthorization authorityAuthorization = null;
        // An empty authority packet counts as absent.
        if (authorityPacket != null && authorityPacket.length() > 0) {
            Object result;
            try {
                // Likewise, a malformed, expired or badly signed authority packet just leaves
                // authorityAuthorization null.
                result = parseAuthorityPacket(authorityPacket, parsedPacket, instantNow);
            } catch (Throwable thrown) {
                result = kotlin.ResultKt.createFailure(thrown);
            }
            authorityAuthorization = (AuthorityAuthorization) (result instanceof kotlin.Result.Failure ? null : result);
        }
        if (!(directoryAuthorization != null || authorityAuthorization != null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Works on a copy so the caller's array is untouched when the copy is zeroed after
        // opening.
        byte[] rawPrivateKey = Arrays.copyOf(recipientPrivateKey, recipientPrivateKey.length);
        X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(rawPrivateKey);
        X25519PublicKeyParameters publicKey = privateKey.generatePublicKey();
        byte[] publicKeyBytes = publicKey.getEncoded();
        // Proves the packet is addressed to this private key; a packet for another key fails here,
        // before any HPKE work.
        String ownKeyId = deriveKeyId("np-recipient-x25519-v1", recipientKeyPrefix, publicKeyBytes);
        if (!ownKeyId.equals(recipientKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] recipientPublic = publicKey.getEncoded();
        // A sender key equal to the recipient's own public key is refused.
        if (Arrays.equals(recipientPublic, senderAuthPublicKey)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        AsymmetricCipherKeyPair recipientKeyPair = new AsymmetricCipherKeyPair(publicKey, privateKey);
        byte[] senderPublicKey = Arrays.copyOf(senderAuthPublicKey, senderAuthPublicKey.length);
        X25519PublicKeyParameters senderKey = new X25519PublicKeyParameters(senderPublicKey);
        byte[] plaintext;
        try {
            HPKE hpke = new HPKE(HPKE.mode_auth, HPKE.kem_X25519_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_AES_GCM256);
            // Auth mode binds the sender's static key, so only the holder of the sender auth
            // private key named in the header can have produced a ciphertext that opens.
            HPKEContext receiverContext = hpke.setupAuthR(parsedPacket.encapsulatedKey, recipientKeyPair, ChatKeyCodec.buildInfo(parsedPacket), senderKey);
            byte[] aad = ChatKeyCodec.buildAad(parsedPacket);
            byte[] ciphertext = parsedPacket.ciphertext;
            // open throws InvalidCipherTextException when the tag fails, which covers any change
            // to the ciphertext, the AAD header fields or the info.
            plaintext = receiverContext.open(aad, ciphertext);
        } finally {
            // Zeroes the copied private key whether or not open succeeded.
            Arrays.fill(rawPrivateKey, 0, rawPrivateKey.length, (byte) 0);
        }
        // Nine fields in the order encryptNotification writes them; decodeFields also rejects any
        // trailing bytes.
        ArrayList<byte[]> decodedFields = decodeFields(plaintext, hpkeContentLabel, 9);
        if (!idString(decodedFields.get(0)).equals(hpkeVersion)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Each inner field must repeat the cleartext header value; numbers are reparsed, so only
        // canonical decimal text can match.
        if (!(positiveLong(decodedFields.get(1)) == parsedPacket.senderUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(decodedFields.get(2)).equals(parsedPacket.senderChatDeviceId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(decodedFields.get(3)).equals(parsedPacket.senderAuthKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(positiveLong(decodedFields.get(4)) == parsedPacket.recipientUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(decodedFields.get(5)).equals(recipientKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(positiveLong(decodedFields.get(6)) == parsedPacket.conversationId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(decodedFields.get(7)).equals(clientMessageId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Same 2048-byte cap that parseMessagePayload enforces on the JSON.
        if (!(decodedFields.get(8).length <= 2048)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // REPORT makes malformed UTF-8 throw CharacterCodingException, an IOException, instead of
        // silently substituting replacement characters.
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
        byte[] payloadBytes = decodedFields.get(8);
        String payloadJson = decoder.decode(ByteBuffer.wrap(payloadBytes)).toString();
        // Applies the sender's validation again and ties the payload's sender_id, conversation_id
        // and client_message_id to the header.
        CanonicalContent canonicalContent = parseMessagePayload(payloadJson, clientMessageId, parsedPacket.senderUserId, parsedPacket.conversationId);
        byte[] canonical = canonicalContent.encoded;
        try {
            // Directory path: name, avatar, chat kind and title must equal the directory's values;
            // Objects.equals treats two nulls as equal.
            boolean directoryMatch = directoryAuthorization != null && canonicalContent.senderName.equals(directoryAuthorization.sender.displayName) && Objects.equals(canonicalContent.senderAvatarUrl, directoryAuthorization.sender.avatarUrl) && canonicalContent.chatKind.equals(directoryAuthorization.directory.chatKind) && Objects.equals(canonicalContent.chatTitle, directoryAuthorization.directory.chatTitle);
            boolean authorityMatch = false;
            if (authorityAuthorization != null) {
                // Authority path: the digest is recomputed from header plus displayed metadata and
                // compared with MessageDigest.isEqual against the signed value.
                byte[] computedDigest = computeContextDigest(parsedPacket, canonicalContent);
                byte[] contextDigest = authorityAuthorization.contextDigest;
                if (MessageDigest.isEqual(computedDigest, contextDigest)) {
                    authorityMatch = true;
                }
            }
            // Either match is enough, even when the other authorization existed but did not match.
            if (directoryMatch || authorityMatch) {
                return canonicalContent.raw;
            }
            throw new IllegalArgumentException("Failed requirement.");
        } finally {
            // Zeroes the plaintext and the payload bytes; the returned raw JSON is a String and is
            // not affected.
            Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
            Arrays.fill(canonical, 0, canonical.length, (byte) 0);
        }
    }

    /**
     * Authorizes a sender from a directory JSON: its size is checked, it is parsed and must be
     * canonical, and it must cover the conversation and both users. It must also hold exactly one
     * sender member and one exact sender key entry, plus an entry for the recipient's key id.
     */
    public static DirectoryAuthorization authorizeByDirectory(String directoryJson, Packet packet, Instant now) throws JSONException {
        Duration maxExpiryWindow = TrustDirectoryCodec.maxExpiryWindow;
        Charset charset = StandardCharsets.UTF_8;
        byte[] rawBytes = directoryJson.getBytes(charset);
        int length = rawBytes.length;
        // Accepts 1 to 98304 UTF-8 bytes; the upper bound 98305 is exclusive.
        if (1 > length || length >= 98305) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The directory is parsed from the JSON map together with the same now used by
        // decryptNotification.
        TrustedDirectory parsedDirectory = TrustDirectoryCodec.parseDirectory(TrustDirectoryCodec.toMap(new JSONObject(directoryJson)), now);
        ArrayList directoryKeys = parsedDirectory.keys;
        ArrayList directoryMemberUserIds = parsedDirectory.memberUserIds;
        // The input must equal the parsed directory's canonical JSON, so whitespace or key-order
        // variants are rejected.
        if (!parsedDirectory.canonicalJson.equals(directoryJson)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long directoryConversationId = parsedDirectory.conversationId;
        long packetConversationId = packet.conversationId;
        String senderAuthKeyId = packet.senderAuthKeyId;
        long recipientUserId = packet.recipientUserId;
        long senderUserId = packet.senderUserId;
        // The directory must describe the packet's conversation.
        if (!(directoryConversationId == packetConversationId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Both sender and recipient must be listed members.
        if (!directoryMemberUserIds.contains(senderUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!directoryMemberUserIds.contains(recipientUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The sender must appear exactly once among the members.
        Iterator memberIterator = parsedDirectory.members.iterator();
        TrustedMember sender = null;
        boolean senderFound = false;
        while (memberIterator.hasNext()) {
            TrustedMember member = (TrustedMember) memberIterator.next();
            if (member.userId != senderUserId) {
                continue;
            }
            // A second member with the sender's id clears the match, and the check below then
            // throws "missing sender".
            if (senderFound) {
                sender = null;
                break;
            }
            sender = member;
            senderFound = true;
        }
        if (sender == null) {
            throw new IllegalStateException("missing sender");
        }
        // The sender's key must appear exactly once among the keys.
        Iterator keyIterator = directoryKeys.iterator();
        TrustedKey senderKey = null;
        boolean senderKeyFound = false;
        while (keyIterator.hasNext()) {
            TrustedKey trustedKey = (TrustedKey) keyIterator.next();
            // A key entry matches only if user id, chat device id, sender key id and public key
            // bytes all equal the packet's.
            if (trustedKey.userId != senderUserId || !trustedKey.chatDeviceId.equals(packet.senderChatDeviceId) || !trustedKey.senderAuthKeyId.equals(senderAuthKeyId) || !Arrays.equals(trustedKey.senderAuthPublicKey, packet.senderAuthPublicKey)) {
                continue;
            }
            // As with members, a duplicate matching entry clears the result and leads to "missing
            // sender key".
            if (senderKeyFound) {
                senderKey = null;
                break;
            }
            senderKey = trustedKey;
            senderKeyFound = true;
        }
        if (senderKey == null) {
            throw new IllegalStateException("missing sender key");
        }
        // Re-derives the id from the directory's key bytes, so the entry's stored id must be
        // consistent with its key.
        String derivedKeyId = deriveKeyId("np-sender-auth-x25519-v1", senderAuthKeyPrefix, senderKey.senderAuthPublicKey);
        if (!derivedKeyId.equals(senderAuthKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Any key entry for the recipient with the packet's recipient key id is enough; further
        // matching entries are ignored.
        if (!directoryKeys.isEmpty()) {
            for (Object item : directoryKeys) {
                TrustedKey key = (TrustedKey) item;
                if (key.userId == recipientUserId && key.recipientKeyId.equals(packet.recipientKeyId)) {
                    // Returns the directory and sender member so decryptNotification can compare
                    // the displayed name, avatar, kind and title.
                    return new DirectoryAuthorization(parsedDirectory, sender);
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Parses and checks an authority packet: prefix, size, canonical base64url and eight fields.
     * It then checks the version, suite, key id, a one-day validity window with skew, the SHA-256
     * of the wire text and the Ed25519 signature.
     */
    public static AuthorityAuthorization parseAuthorityPacket(String raw, Packet packet, Instant now) throws IOException, NoSuchAlgorithmException {
        if (!StringsKt.startsWith(raw, authorityPacketPrefix, false)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = raw.getBytes(charset);
        // The UTF-8 size, prefix included, is capped at 640 bytes.
        if (!(bytes.length <= 640)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String encoded = StringsKt.removePrefix(raw, authorityPacketPrefix);
        // Padding is refused outright; canonical unpadded base64url never contains '='.
        if (!(encoded.length() > 0) || StringsKt.contains(encoded, '=', false)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Bad characters make the decoder throw IllegalArgumentException; decryptNotification
        // catches it and treats the packet as absent.
        byte[] encodedPacket = Base64.getUrlDecoder().decode(encoded);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // A non-canonical spelling, such as nonzero unused bits in the last character, is
        // rejected.
        if (!encoder.encodeToString(encodedPacket).equals(encoded)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Fields: 0 version, 1 suite, 2 key id, 3 created and 4 expires (decimal epoch seconds), 5
        // wire digest, 6 context digest, 7 signature.
        ArrayList<byte[]> fields = decodeFields(encodedPacket, authorityPacketLabel, 8);
        if (!idString(fields.get(0)).equals("1")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(fields.get(1)).equals(authoritySuite)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(fields.get(2)).equals(authorityKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long createdAt = positiveLong(fields.get(3));
        long expiresAt = positiveLong(fields.get(4));
        // The lifetime must be exactly 86400 seconds, one day: created 1000000 requires expires
        // 1086400.
        if (!(expiresAt - createdAt == 86400)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Field 5 must be a 32-byte SHA-256 digest.
        if (!(fields.get(5).length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The context digest must be 32 bytes and the signature 64, or the final throw below is
        // reached.
        if ((fields.get(6).length == 32) && fields.get(7).length == 64) {
            // Allow five minutes of clock skew on both ends of the validity window.
            if (createdAt > now.getEpochSecond() + 300) {
                // Example: at now = 1000000, createdAt may be at most 1000300.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // At the same now, expiresAt must exceed 999700.
            if (!(expiresAt > now.getEpochSecond() - 300)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The hash covers the full wire string including its "np3." prefix, binding the
            // authorization to that exact packet text.
            byte[] wireBytes = packet.wire.getBytes(charset);
            byte[] wireDigest = digest.digest(wireBytes);
            if (!MessageDigest.isEqual(fields.get(5), wireDigest)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The signed bytes are fields 0 to 6 re-framed under the signature label; the
            // signature field itself is excluded.
            byte[] signedBytes = buildTranscript(authoritySignatureLabel, CollectionsKt.take(fields, 7));
            Ed25519Signer signer = new Ed25519Signer();
            Ed25519PublicKeyParameters verifierKey = new Ed25519PublicKeyParameters(authorityPublicKey);
            signer.init(false, verifierKey);
            signer.update(signedBytes, 0, signedBytes.length);
            if (signer.verifySignature(fields.get(7))) {
                // Only the context digest is kept; decryptNotification compares it with one
                // recomputed from the decrypted content.
                return new AuthorityAuthorization(fields.get(6));
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Decodes a standard-alphabet, padded base64 key; a 32-byte key is 44 characters ending in one
     * '='. Undecodable input gives "invalid public key", and any other length or non-canonical
     * spelling is rejected.
     */
    public static byte[] decodeBase64Key(String value) {
        Object result;
        try {
            result = Base64.getDecoder().decode(value);
        } catch (Throwable thrown) {
            result = kotlin.ResultKt.createFailure(thrown);
        }
        byte[] decoded = (byte[]) (result instanceof kotlin.Result.Failure ? null : result);
        if (!(decoded != null)) {
            throw new IllegalArgumentException("invalid public key");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        if (decoded.length != 32 || !encoder.encodeToString(decoded).equals(value)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return decoded;
    }

    /**
     * Hashes twelve fields under the context label: the packet header including the sender public
     * key, then sender name, avatar URL, chat kind and chat title. Field order and encoding are
     * part of the digest, so changing either changes every digest.
     */
    public static byte[] computeContextDigest(Packet packet, CanonicalContent canonicalContent) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] senderUserIdBytes = ChatKeyCodec.ascii(packet.senderUserId);
        byte[] senderChatDeviceIdBytes = ChatKeyCodec.utf8(packet.senderChatDeviceId);
        byte[] senderAuthKeyIdBytes = ChatKeyCodec.utf8(packet.senderAuthKeyId);
        byte[] senderAuthPublicKey = packet.senderAuthPublicKey;
        byte[] recipientUserIdBytes = ChatKeyCodec.ascii(packet.recipientUserId);
        byte[] recipientKeyIdBytes = ChatKeyCodec.utf8(packet.recipientKeyId);
        byte[] conversationIdBytes = ChatKeyCodec.ascii(packet.conversationId);
        byte[] clientMessageIdBytes = ChatKeyCodec.utf8(packet.clientMessageId);
        byte[] senderNameBytes = ChatKeyCodec.utf8(canonicalContent.senderName);
        String senderAvatarUrl = canonicalContent.senderAvatarUrl;
        // A null avatar hashes as empty text; an empty avatar never passes parseMessagePayload,
        // which requires an https scheme, so null and "" cannot both reach this point.
        byte[] senderAvatarUrlBytes = ChatKeyCodec.utf8(senderAvatarUrl == null ? "" : senderAvatarUrl);
        byte[] chatKindBytes = ChatKeyCodec.utf8(canonicalContent.chatKind);
        String chatTitle = canonicalContent.chatTitle;
        // A null title is likewise hashed as empty text; checkTitle rejects an empty title, so the
        // two cases stay distinct.
        return digest.digest(ChatKeyCodec.buildTranscript(authorityContextLabel, ArraysKt.asList(new byte[][]{senderUserIdBytes, senderChatDeviceIdBytes, senderAuthKeyIdBytes, senderAuthPublicKey, recipientUserIdBytes, recipientKeyIdBytes, conversationIdBytes, clientMessageIdBytes, senderNameBytes, senderAvatarUrlBytes, chatKindBytes, ChatKeyCodec.utf8(chatTitle != null ? chatTitle : "")})));
    }

    public static EncryptedPacket encryptNotification(long senderUserId, String senderChatDeviceId, String senderAuthKeyId, byte[] senderAuthPrivateKey, long recipientUserId, String recipientKeyId, byte[] recipientPublicKey, long conversationId, String clientMessageId, String payload) throws InvalidCipherTextException, IOException, URISyntaxException, JSONException {
        // User and conversation ids must lie in 1 to 2^53 − 1.
        checkIdRange(senderUserId);
        checkIdRange(recipientUserId);
        // A user cannot send to themselves; parseNotificationPacket enforces the same rule.
        if (!(senderUserId != recipientUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        checkIdRange(conversationId);
        // Device and message ids use the same 120-byte rule parseNotificationPacket applies.
        if (!isValidId(120, senderChatDeviceId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!isValidId(120, clientMessageId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Checks the form of both key ids before any key is derived.
        if (!isPrefixedKey(senderAuthKeyId, senderAuthKeyPrefix)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!isPrefixedKey(recipientKeyId, recipientKeyPrefix)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(senderAuthPrivateKey.length == 32 && recipientPublicKey.length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A copy feeds the key parameters and is zeroed in the finally block.
        byte[] rawPrivate = Arrays.copyOf(senderAuthPrivateKey, senderAuthPrivateKey.length);
        X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(rawPrivate);
        X25519PublicKeyParameters publicKey = privateKey.generatePublicKey();
        byte[] derivedPublic = publicKey.getEncoded();
        // The sender key id must be the id of the public key derived from the given private key.
        if (!deriveKeyId("np-sender-auth-x25519-v1", senderAuthKeyPrefix, derivedPublic).equals(senderAuthKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The recipient key id must be the id of the given recipient public key.
        if (!deriveKeyId("np-recipient-x25519-v1", recipientKeyPrefix, recipientPublicKey).equals(recipientKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Sender and recipient keys must differ, mirroring the check in decryptNotification.
        if (MessageDigest.isEqual(derivedPublic, recipientPublicKey)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The payload must already be in canonical form, since parseMessagePayload throws when its
        // own rebuild differs from the input.
        byte[] canonical = parseMessagePayload(payload, clientMessageId, senderUserId, conversationId).encoded;
        byte[] senderUserIdBytes = ChatKeyCodec.ascii(senderUserId);
        byte[] recipientUserIdBytes = ChatKeyCodec.ascii(recipientUserId);
        byte[] conversationIdBytes = ChatKeyCodec.ascii(conversationId);
        // Must stay field-for-field identical to buildInfo on the receiving side.
        byte[] info = ChatKeyCodec.buildTranscript(hpkeInfoLabel, ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeSuite), senderUserIdBytes, ChatKeyCodec.utf8(senderChatDeviceId), ChatKeyCodec.utf8(senderAuthKeyId), recipientUserIdBytes, ChatKeyCodec.utf8(recipientKeyId), conversationIdBytes, ChatKeyCodec.utf8(clientMessageId)}));
        // Must stay identical to buildAad; derivedPublic is what the receiver reads back as
        // senderAuthPublicKey.
        byte[] aad = ChatKeyCodec.buildTranscript(hpkeAadLabel, ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeVersion), ChatKeyCodec.utf8(hpkeSuite), senderUserIdBytes, ChatKeyCodec.utf8(senderChatDeviceId), ChatKeyCodec.utf8(senderAuthKeyId), derivedPublic, recipientUserIdBytes, ChatKeyCodec.utf8(recipientKeyId), conversationIdBytes, ChatKeyCodec.utf8(clientMessageId)}));
        // Nine fields whose order decryptNotification checks one by one after opening.
        byte[] plaintext = ChatKeyCodec.buildTranscript(hpkeContentLabel, ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeVersion), senderUserIdBytes, ChatKeyCodec.utf8(senderChatDeviceId), ChatKeyCodec.utf8(senderAuthKeyId), recipientUserIdBytes, ChatKeyCodec.utf8(recipientKeyId), conversationIdBytes, ChatKeyCodec.utf8(clientMessageId), canonical}));
        try {
            AsymmetricCipherKeyPair senderKeyPair = new AsymmetricCipherKeyPair(publicKey, privateKey);
            byte[] rawRecipient = Arrays.copyOf(recipientPublicKey, recipientPublicKey.length);
            X25519PublicKeyParameters recipientKey = new X25519PublicKeyParameters(rawRecipient);
            // setupAuthS authenticates with the sender's static key pair and produces an
            // encapsulated key for the recipient.
            HPKEContextWithEncapsulation senderContext = new HPKE(HPKE.mode_auth, HPKE.kem_X25519_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_AES_GCM256).setupAuthS(recipientKey, info, senderKeyPair);
            byte[] ciphertext = senderContext.seal(aad, plaintext);
            byte[] encapsulatedKey = senderContext.getEncapsulation();
            // An X25519 encapsulated key is 32 bytes, the length parseNotificationPacket demands.
            if (encapsulatedKey.length != 32) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // AES-GCM adds a 16-byte tag, so even the shortest plaintext gives at least 17 bytes;
            // the upper bound matches parseNotificationPacket.
            if (!(ciphertext.length >= 17 && ciphertext.length < 2401)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Twelve fields in the order parseNotificationPacket reads them: header, encapsulated
            // key, ciphertext.
            byte[] bytes = ChatKeyCodec.buildTranscript("lets.notification-preview.hpke.packet.v3", ArraysKt.asList(new byte[][]{ChatKeyCodec.utf8(hpkeVersion), ChatKeyCodec.utf8(hpkeSuite), senderUserIdBytes, ChatKeyCodec.utf8(senderChatDeviceId), ChatKeyCodec.utf8(senderAuthKeyId), derivedPublic, recipientUserIdBytes, ChatKeyCodec.utf8(recipientKeyId), conversationIdBytes, ChatKeyCodec.utf8(clientMessageId), encapsulatedKey, ciphertext}));
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            String wire = hpkePacketPrefix + encoder.encodeToString(bytes);
            Charset charset = StandardCharsets.UTF_8;
            byte[] wireBytes = wire.getBytes(charset);
            // The "np3." prefix leaves 2996 base64url characters, about 2247 transcript bytes, so
            // this cap can fail even when the ciphertext is under 2401 bytes.
            if (wireBytes.length > 3000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            return new EncryptedPacket(wire, encapsulatedKey, ciphertext);
        } finally {
            // Zeroes the private key copy and both plaintext buffers on every path.
            Arrays.fill(rawPrivate, 0, rawPrivate.length, (byte) 0);
            Arrays.fill(canonical, 0, canonical.length, (byte) 0);
            Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
        }
    }

    /**
     * Decodes the wire text into a Packet after checking every header field; the raw string is
     * kept so the authority path can hash it.
     */
    public static Packet parseNotificationPacket(String raw) {
        if (!StringsKt.startsWith(raw, hpkePacketPrefix, false)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Charset charset = StandardCharsets.UTF_8;
        byte[] rawBytes = raw.getBytes(charset);
        // The same 3000-byte cap encryptNotification applies.
        if (!(rawBytes.length <= 3000)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String encoded = StringsKt.removePrefix(raw, hpkePacketPrefix);
        // An empty body or any padding character is rejected.
        if (encoded.length() <= 0 || StringsKt.contains(encoded, '=', false)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Object result;
        try {
            result = Base64.getUrlDecoder().decode(encoded);
        } catch (Throwable thrown) {
            result = kotlin.ResultKt.createFailure(thrown);
        }
        // Invalid base64url becomes the IllegalStateException "invalid packet".
        byte[] encodedPacket = (byte[]) (result instanceof kotlin.Result.Failure ? null : result);
        if (encodedPacket == null) {
            throw new IllegalStateException("invalid packet");
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // Only the canonical unpadded spelling is accepted.
        if (!encoder.encodeToString(encodedPacket).equals(encoded)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Fields 0 to 11: version, suite, sender user, device, auth key id, auth public key,
        // recipient user, recipient key id, conversation, client message id, encapsulated key,
        // ciphertext.
        ArrayList<byte[]> fields = decodeFields(encodedPacket, "lets.notification-preview.hpke.packet.v3", 12);
        if (!idString(fields.get(0)).equals(hpkeVersion)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!idString(fields.get(1)).equals(hpkeSuite)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long senderUserId = positiveLong(fields.get(2));
        String senderChatDeviceId = idString(fields.get(3));
        if (!isValidId(120, senderChatDeviceId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String senderAuthKeyId = idString(fields.get(4));
        if (!isPrefixedKey(senderAuthKeyId, senderAuthKeyPrefix)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] senderAuthPublicKey = fields.get(5);
        if (!(senderAuthPublicKey.length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The sender public key must hash to the stated sender key id, so the two header fields
        // cannot be mixed.
        String derivedAuthKeyId = deriveKeyId("np-sender-auth-x25519-v1", senderAuthKeyPrefix, senderAuthPublicKey);
        if (!derivedAuthKeyId.equals(senderAuthKeyId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long recipientUserId = positiveLong(fields.get(6));
        // Sender and recipient must be different users.
        if (!(recipientUserId != senderUserId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String recipientKeyId = idString(fields.get(7));
        if (!isPrefixedKey(recipientKeyId, recipientKeyPrefix)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // positiveLong already enforces 1 to 2^53 − 1 for the conversation id.
        long conversationId = positiveLong(fields.get(8));
        String clientMessageId = idString(fields.get(9));
        if (!isValidId(120, clientMessageId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(fields.get(10).length == 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Ciphertext must be 17 to 2400 bytes, the same range encryptNotification produces.
        if (!(fields.get(11).length >= 17 && fields.get(11).length < 2401)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new Packet(raw, senderUserId, senderChatDeviceId, senderAuthKeyId, senderAuthPublicKey, recipientUserId, recipientKeyId, conversationId, clientMessageId, fields.get(10), fields.get(11));
    }

    /**
     * JSONObject.get throws JSONException for a missing key; JSON null, numbers and other
     * non-strings are rejected.
     */
    public static String getStringField(JSONObject json, String name) throws JSONException {
        Object value = json.get(name);
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return (String) value;
    }

    /**
     * Only an explicit JSON null maps to null; a missing key still throws JSONException.
     */
    public static String getNullableStringField(JSONObject json, String name) throws JSONException {
        Object value = json.get(name);
        if (value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return (String) value;
    }

    /**
     * Accepts only boxed integral types and throws "invalid integer" for anything else, such as a
     * String; it does not range-check, so callers compare the result against known values.
     */
    public static long toLongValue(Object value) {
        if (value instanceof Integer) {
            return ((Number) value).intValue();
        }
        if (value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Short) {
            return ((Number) value).shortValue();
        }
        if (value instanceof Byte) {
            return ((Number) value).byteValue();
        }
        throw new IllegalArgumentException("invalid integer");
    }

    /**
     * Like toLongValue, but returns null instead of throwing, and also returns null outside 1 to
     * 2^53 − 1.
     */
    public static Long toOptionalLong(Object value) {
        long number;
        if (value instanceof Integer) {
            number = ((Number) value).intValue();
        } else if (value instanceof Long) {
            number = ((Number) value).longValue();
        } else if (value instanceof Short) {
            number = ((Number) value).shortValue();
        } else {
            if (!(value instanceof Byte)) {
                return null;
            }
            number = ((Number) value).byteValue();
        }
        if (1L <= number && number < 9007199254740992L) {
            return number;
        }
        return null;
    }

    /**
     * Derives the 32-byte X25519 public key for a raw private key, working on a copy of the input.
     */
    public static byte[] toEncodedPublicKey(byte[] rawPrivate) {
        if (rawPrivate.length != 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] privateCopy = Arrays.copyOf(rawPrivate, rawPrivate.length);
        X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(privateCopy);
        X25519PublicKeyParameters publicKey = privateKey.generatePublicKey();
        return publicKey.getEncoded();
    }

    // Validates the payload and requires it to equal its own canonical serialization.
    public static CanonicalContent parseMessagePayload(String raw, String expectedClientMessageId, long packetSenderId, long packetConversationId) throws URISyntaxException, JSONException {
        // The 2048-byte cap is checked before JSON parsing; these bytes are returned as encoded,
        // the array callers zero.
        byte[] encoded = utf8(raw);
        if (!(encoded.length <= 2048)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        JSONObject root = new JSONObject(raw);
        Iterator<String> keysIterator = root.keys();
        Set keys = SequencesKt.toSet(SequencesKt.asSequence(keysIterator));
        // message_kind is read first because it decides which key set is required; a missing key
        // throws JSONException.
        String messageKind = getStringField(root, "message_kind");
        boolean requiresReaction = messageKind.equals("reaction");
        Set reactionKeys = ArraysKt.toSet(new String[]{"reaction_emoji", "target_message_id", "target_message_kind"});
        // Set equality means no missing and no extra keys: "text" must be present even when null,
        // and an unknown key fails.
        if (!keys.equals(requiresReaction ? SetsKt.plus(reactionKeys, allowedPayloadKeys) : allowedPayloadKeys)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String chatKind = getStringField(root, "chat_kind");
        String chatTitle = getNullableStringField(root, "chat_title");
        String payloadClientMessageId = getStringField(root, "client_message_id");
        // Numeric fields go through toLongValue, so a quoted number is rejected.
        long conversationId = toLongValue(root.get("conversation_id"));
        String senderAvatarUrl = getNullableStringField(root, "sender_avatar_url");
        long senderId = toLongValue(root.get("sender_id"));
        String senderName = getStringField(root, "sender_name");
        String sentAt = getStringField(root, "sent_at");
        String text = getNullableStringField(root, "text");
        long payloadVersion = toLongValue(root.get("version"));
        // Payload ids must equal the values from the packet header, and the version must be 1.
        if (!(conversationId == packetConversationId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!payloadClientMessageId.equals(expectedClientMessageId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(senderId == packetSenderId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(payloadVersion == 1)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(chatKind.equals("direct") || chatKind.equals("group"))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // "reaction" is the only kind that adds keys; every other listed kind uses the base set.
        if (!ArraysKt.toSet(new String[]{"text", "photo", "video", "voice", "file", "reaction"}).contains(messageKind)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String reactionEmoji = null;
        if (requiresReaction) {
            reactionEmoji = getStringField(root, "reaction_emoji");
        }
        Long targetMessageId = null;
        if (requiresReaction) {
            // Reaction-only fields are read only for reactions, where the key check guarantees
            // they exist.
            targetMessageId = toLongValue(root.get("target_message_id"));
        }
        String targetMessageKind = null;
        if (requiresReaction) {
            targetMessageKind = getStringField(root, "target_message_kind");
        }
        if (requiresReaction) {
            if (reactionEmoji == null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The emoji must be 1 to 32 UTF-8 bytes, then also pass checkText with a 32-code-point
            // limit.
            int length = utf8(reactionEmoji).length;
            if (!(1 <= length && length < 33)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            checkText(32, reactionEmoji);
            // Rejects control characters, line/paragraph separators and bidi controls.
            for (int i = 0; i < reactionEmoji.length(); i++) {
                char character = reactionEmoji.charAt(i);
                // Rejected ranges are below 0x20, 0x7F to 0x9F, U+2028 to U+202E and U+2066 to
                // U+2069.
                if (character < ' ' || '\u007f' <= character && character < '\u00a0'
                        || '\u2028' <= character && character < '\u202f'
                        || '\u2066' <= character && character < '\u206a') {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            if (!(targetMessageId != null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            long targetId = targetMessageId.longValue();
            // 4294967296 is 2^32, so target ids run from 1 to 2^32 − 1.
            if (!(1 <= targetId && targetId < 4294967296L)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // A reaction may target any kind except another reaction.
            if (!CollectionsKt.contains(ArraysKt.toSet(new String[]{"text", "photo", "video", "voice", "file"}), targetMessageKind)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        if (!isValidId(120, payloadClientMessageId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        checkTitle(senderName);
        // Group chats need a valid title; direct chats must have a null title.
        if (chatKind.equals("group")) {
            if (!(chatTitle != null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            checkTitle(chatTitle);
        } else if (!(chatTitle == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Text messages need non-empty text; other kinds may carry null or non-empty text, since
        // checkText rejects "".
        if (messageKind.equals("text") && (text == null || text.length() == 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (text != null) {
            checkText(240, text);
        }
        if (senderAvatarUrl != null) {
            // The avatar URL is capped at 512 bytes, must parse as a URI, use https and have a
            // non-empty host; an http URL fails.
            if (utf8(senderAvatarUrl).length > 512) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            URI uri = new URI(senderAvatarUrl);
            if (!Objects.equals(uri.getScheme(), "https")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String host = uri.getHost();
            if (!(host != null && host.length() != 0)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // The pattern admits impossible values such as month 13 or hour 25, which Instant.parse
        // then rejects.
        if (!timestampPattern.matches(sentAt)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        try {
            Instant.parse(sentAt);
        } catch (DateTimeParseException unused) {
            throw new IllegalArgumentException("invalid timestamp");
        }
        // Rebuilds the JSON in alphabetical key order with no whitespace; reaction keys slot into
        // their alphabetical places.
        StringBuilder payloadBuilder = new StringBuilder("{\"chat_kind\":");
        payloadBuilder.append(toJsonString(chatKind));
        payloadBuilder.append(",\"chat_title\":");
        String chatTitleJson = chatTitle == null ? "null" : toJsonString(chatTitle);
        payloadBuilder.append(chatTitleJson);
        payloadBuilder.append(",\"client_message_id\":");
        payloadBuilder.append(toJsonString(payloadClientMessageId));
        payloadBuilder.append(",\"conversation_id\":");
        // Numbers are written as plain decimal, so any other numeric spelling in the input cannot
        // match.
        payloadBuilder.append(conversationId);
        payloadBuilder.append(",\"message_kind\":");
        payloadBuilder.append(toJsonString(messageKind));
        if (requiresReaction) {
            payloadBuilder.append(",\"reaction_emoji\":");
            payloadBuilder.append(toJsonString(reactionEmoji));
        }
        payloadBuilder.append(",\"sender_avatar_url\":");
        String senderAvatarUrlJson = senderAvatarUrl == null ? "null" : toJsonString(senderAvatarUrl);
        payloadBuilder.append(senderAvatarUrlJson);
        payloadBuilder.append(",\"sender_id\":");
        payloadBuilder.append(senderId);
        payloadBuilder.append(",\"sender_name\":");
        payloadBuilder.append(toJsonString(senderName));
        payloadBuilder.append(",\"sent_at\":");
        payloadBuilder.append(toJsonString(sentAt));
        if (requiresReaction) {
            payloadBuilder.append(",\"target_message_id\":");
            payloadBuilder.append(targetMessageId);
            payloadBuilder.append(",\"target_message_kind\":");
            payloadBuilder.append(toJsonString(targetMessageKind));
        }
        payloadBuilder.append(",\"text\":");
        String textJson = text == null ? "null" : toJsonString(text);
        String rebuilt = payloadBuilder.append(textJson).append(",\"version\":1}").toString();
        if (!rebuilt.equals(raw)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Both the raw string and its UTF-8 bytes are returned; decryptNotification returns the
        // raw string and zeroes the bytes.
        return new CanonicalContent(encoded, raw, senderName, senderAvatarUrl, chatKind, chatTitle);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and T is inferred as RuntimeException at call
        // sites. Writing "throw rethrow(x)" lets callers end a path without declaring the checked
        // type, while x itself is what is thrown.
        throw (T) thrown;
    }

}
