/*
 * Drives the notification-preview crypto channel as Dart would, against a started MainActivity.
 * Each test first creates key sets for a sender on phone-a and a recipient on phone-b. Most tests
 * then install a trust directory for conversation 10 that lists the members and their public keys,
 * encrypt the canonical payload from sender to recipient, and decrypt the np3 packet. Every
 * refusal carries the single code notification_preview_unavailable, which refused checks. Some
 * tests call the codec directly to tamper with packets and to build authority tokens.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lets/notification-preview-crypto channel as Dart uses it, on a MainActivity started as the device would. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreviewCryptoTest {
    static final String CHANNEL = "lets/notification-preview-crypto";
    /**
     * The keys appear in sorted order, and conversation 10, sender 1 and message id m1 match what
     * encrypt is told below.
     */
    static final String PAYLOAD = "{\"chat_kind\":\"direct\",\"chat_title\":null,\"client_message_id\":\"m1\","
            + "\"conversation_id\":10,\"message_kind\":\"text\",\"sender_avatar_url\":null,\"sender_id\":1,"
            + "\"sender_name\":\"Ann\",\"sent_at\":\"2025-01-01T00:00:00.000Z\",\"text\":\"hi\",\"version\":1}";

    AppHarness harness;
    Map<String, Object> sender;
    Map<String, Object> recipient;

    @Before
    public void start() {
        harness = AppHarness.start();
        sender = keys(1, "phone-a");
        recipient = keys(2, "phone-b");
    }

    DartSide.Reply call(String method, Object args) {
        return harness.call(CHANNEL, method, args);
    }

    /**
     * Asserts success, using the reply's text as the failure message, and returns the value.
     */
    Object ok(String method, Object args) {
        DartSide.Reply reply = call(method, args);
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        return reply.value();
    }

    static void refused(DartSide.Reply reply) {
        assertEquals(reply.toString(), DartSide.Reply.Kind.ERROR, reply.kind());
        assertEquals("notification_preview_unavailable", reply.errorCode());
    }

    /**
     * Pairs alternating keys and values; values may be null, which HashMap allows.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> keys(long userId, String device) {
        return (Map<String, Object>) ok("getOrCreateKeys", map("user_id", userId, "chat_device_id", device));
    }

    /** A direct-chat directory of conversation 10 listing the given members (and their keys) with these names. */
    Map<String, Object> directory(Instant expiry, String senderName, Object... members) {
        // Expiry is truncated to whole seconds, so the directory's expires_at can fall before the
        // Instant given; directoryStopsVouchingOnceExpired waits against this truncated time.
        String expires = expiry.truncatedTo(ChronoUnit.SECONDS).toString();
        List<Object> ids = new ArrayList<>(), people = new ArrayList<>(), keyList = new ArrayList<>();
        for (int i = 0; i < members.length; i += 3) {
            long id = (Long) members[i];
            @SuppressWarnings("unchecked")
            Map<String, Object> k = (Map<String, Object>) members[i + 2];
            ids.add(id);
            // User 1 gets senderName and everyone else gets Bob, so passing a different senderName
            // gives a directory that disagrees with the payload's sender name.
            people.add(map("user_id", id, "display_name", id == 1 ? senderName : "Bob", "avatar_url", null,
                    "expires_at", expires));
            keyList.add(map("algorithm", k.get("algorithm"), "chat_device_id", members[i + 1], "expires_at", expires,
                    "user_id", id, "recipient_key_id", k.get("recipient_key_id"),
                    "recipient_public_key", k.get("recipient_public_key"),
                    "sender_auth_key_id", k.get("sender_auth_key_id"),
                    "sender_auth_public_key", k.get("sender_auth_public_key")));
        }
        // Version 3 matches the version that capabilities reports.
        return map("version", 3, "algorithm", "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1",
                "conversation", map("conversation_id", 10, "chat_kind", "direct", "chat_title", null,
                        "expires_at", expires, "member_user_ids", ids),
                "members", people, "keys", keyList);
    }

    void trust(Instant expiry, String senderName) {
        // The directory lists both sender and recipient, which the decrypt path needs in order to
        // vouch for the packet.
        assertEquals(true, ok("replaceTrustDirectory", map("directory",
                directory(expiry, senderName, 1L, "phone-a", sender, 2L, "phone-b", recipient))));
    }

    String encrypt(String clientMessageId, String payload) {
        // The sender-auth key id and the recipient's key id and public key all come from
        // getOrCreateKeys.
        return (String) ok("encrypt", map("sender_user_id", 1, "sender_chat_device_id", "phone-a",
                "sender_auth_key_id", sender.get("sender_auth_key_id"), "recipient_user_id", 2,
                "recipient_key_id", recipient.get("recipient_key_id"),
                "recipient_public_key", recipient.get("recipient_public_key"), "conversation_id", 10,
                "client_message_id", clientMessageId, "canonical_plaintext", payload));
    }

    DartSide.Reply decrypt(String authorization, String packet) {
        // The success tests pass an empty authorization, so decrypt works without an authority
        // token.
        return call("decrypt", map("authorization", authorization, "encoded", packet));
    }

    static Instant inOneHour() {
        return Instant.now().plusSeconds(3600);
    }

    @Test
    public void capabilitiesAnswerVersion3AndOtherMethodsAreNotImplemented() {
        // capabilities takes an empty map, and any extra key is refused.
        assertEquals(map("version", 3, "supported", true), ok("capabilities", map()));
        refused(call("capabilities", map("extra", 1)));
        assertEquals(DartSide.Reply.Kind.NOT_IMPLEMENTED, call("rotateKeys", map()).kind());
    }

    @Test
    public void getOrCreateKeysKeepsTheDeviceKeysAcrossPluginRestartsAndRefusesBadIds() {
        // Key ids carry fixed prefixes, and the recipient public key decodes to 32 bytes, the
        // X25519 key size.
        assertTrue(((String) recipient.get("recipient_key_id")).startsWith("npr_"));
        assertTrue(((String) recipient.get("sender_auth_key_id")).startsWith("npa_"));
        assertEquals(32, Base64.getDecoder().decode((String) recipient.get("recipient_public_key")).length);
        assertNotEquals(sender.get("recipient_key_id"), recipient.get("recipient_key_id"));
        // A second call for the same user and device returns the same keys instead of making new
        // ones.
        assertEquals(recipient, keys(2, "phone-b"));
        // A device id containing a space is refused, and so is user id 0.
        refused(call("getOrCreateKeys", map("user_id", 2, "chat_device_id", "phone b")));
        refused(call("getOrCreateKeys", map("user_id", 0, "chat_device_id", "phone-b")));

        // After recreate, the new activity's engine still returns the same keys, so they are
        // stored outside the activity instance.
        harness.controller.recreate();
        DartSide dart = harness.controller.get().getFlutterEngine().getDartExecutor().getDartSide();
        assertEquals(recipient, AppHarness.await(dart.call(CHANNEL, "getOrCreateKeys",
                map("user_id", 2, "chat_device_id", "phone-b"))).value());

        // A generated pair's text, as a log would print it, leaves the private key out; so does a stored identity's.
        KeyMaterial pair = ChatKeyCodec.generateKeyPair();
        assertTrue(pair.toString().contains(Arrays.toString(pair.publicKey)));
        assertFalse(pair.toString().contains(Arrays.toString(pair.privateKey)));
        assertFalse(new StoredIdentity(pair.privateKey, pair.privateKey).toString().contains(Arrays.toString(pair.privateKey)));
    }

    @Test
    public void encryptedPreviewDecryptsForTheRecipientWhenTheDirectoryListsTheSender() {
        trust(inOneHour(), "Ann");
        String packet = encrypt("m1", PAYLOAD);
        assertTrue(packet.startsWith("np3."));
        assertEquals(PAYLOAD, decrypt("", packet).value());
    }

    @Test
    public void changedPacketsUnlistedSendersAndMismatchedNamesAreRefused() throws Exception {
        trust(inOneHour(), "Ann");
        String packet = encrypt("m1", PAYLOAD);
        // Dropping the 4-character np3. prefix leaves the URL-safe Base64 of the wire bytes.
        byte[] wire = Base64.getUrlDecoder().decode(packet.substring(4));

        // The wire splits into 12 fields under the packet domain label. Replacing field 9 with m2
        // and rebuilding gives a well-formed packet that is still refused.
        List<byte[]> fields = ChatKeyCodec.decodeFields(wire, "lets.notification-preview.hpke.packet.v3", 12);
        fields.set(9, "m2".getBytes());
        refused(decrypt("", "np3." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                ChatKeyCodec.buildTranscript("lets.notification-preview.hpke.packet.v3", fields))));
        // Flipping one bit of the last byte must also make decryption fail.
        wire[wire.length - 1] ^= 1;
        refused(decrypt("", "np3." + Base64.getUrlEncoder().withoutPadding().encodeToString(wire)));

        // This directory leaves out user 1, so the sender is no longer vouched for, even though
        // the packet is unchanged.
        ok("replaceTrustDirectory", map("directory", directory(inOneHour(), "Ann", 2L, "phone-b", recipient,
                3L, "phone-c", keys(3, "phone-c"))));
        refused(decrypt("", packet));

        // A directory that names user 1 Anne while the payload says Ann is refused as well.
        trust(inOneHour(), "Anne");
        refused(decrypt("", packet));
        // encrypt with its fields missing is refused.
        refused(call("encrypt", map("sender_user_id", 1)));
        // A directory whose expiry has already passed cannot be installed.
        refused(call("replaceTrustDirectory", map("directory", directory(Instant.now().minusSeconds(1), "Ann",
                1L, "phone-a", sender, 2L, "phone-b", recipient))));
    }

    @Test
    public void directoryStopsVouchingOnceExpired() throws Exception {
        Instant expiry = Instant.now().plusSeconds(2);
        trust(expiry, "Ann");
        String packet = encrypt("m1", PAYLOAD);
        assertEquals(PAYLOAD, decrypt("", packet).value());
        // Sleeps until the truncated expiry plus 50 ms, and Math.max keeps the sleep non-negative.
        // Example: if now + 2 s lands at x.7 s, the expiry truncates to x.0 s, so the wait is
        // about 1.3 s plus 50 ms.
        Thread.sleep(Math.max(0, expiry.truncatedTo(ChronoUnit.SECONDS).toEpochMilli() - System.currentTimeMillis()) + 50);
        refused(decrypt("", packet));
    }

    @Test
    public void deletedTrustDirectoryNoLongerDecrypts() {
        trust(inOneHour(), "Ann");
        String packet = encrypt("m1", PAYLOAD);
        // Deleting by conversation id removes the directory that decrypt relied on.
        assertEquals(true, ok("deleteTrustDirectory", map("conversation_id", 10)));
        refused(decrypt("", packet));
    }

    @Test
    public void deleteKeysDropsThePairAndTheNextCallMakesNewKeys() {
        trust(inOneHour(), "Ann");
        String packet = encrypt("m1", PAYLOAD);
        // Deleting the recipient's keys makes the earlier packet undecryptable, and the next
        // getOrCreateKeys creates fresh ids.
        assertEquals(true, ok("deleteKeys", map("user_id", 2, "chat_device_id", "phone-b")));
        refused(decrypt("", packet));
        Map<String, Object> fresh = keys(2, "phone-b");
        assertNotEquals(recipient.get("recipient_key_id"), fresh.get("recipient_key_id"));
        assertNotEquals(recipient.get("sender_auth_key_id"), fresh.get("sender_auth_key_id"));
    }

    @Test
    public void forgedOrMalformedAuthorityTokensAreRefused() throws Exception {
        // The token below signs this packet's SHA-256 digest and a context digest over the parsed
        // packet and payload, and is valid from now for 86,400 seconds.
        String packet = encrypt("m1", PAYLOAD);
        Packet parsed = ChatKeyCodec.parseNotificationPacket(packet);
        long now = Instant.now().getEpochSecond();
        List<byte[]> fields = new ArrayList<>(Arrays.asList(ChatKeyCodec.utf8("1"), ChatKeyCodec.utf8("ed25519-sha256-v1"),
                ChatKeyCodec.utf8("nps_zwmjLSouRIcvPLmUvARq0s04wHcyyDCDEnDhSHSoh48"), ChatKeyCodec.ascii(now),
                ChatKeyCodec.ascii(now + 86400), MessageDigest.getInstance("SHA-256").digest(ChatKeyCodec.utf8(packet)),
                ChatKeyCodec.computeContextDigest(parsed, ChatKeyCodec.parseMessagePayload(PAYLOAD, "m1", 1, 10))));
        // The signature covers these seven fields under the signature domain label and is then
        // appended as an eighth field.
        byte[] signed = ChatKeyCodec.buildTranscript("lets.notification-preview.authority.signature.v1", fields);
        Ed25519Signer forger = new Ed25519Signer();
        // A freshly generated random Ed25519 key signs, so the signature is well formed but made
        // with no authority key the app holds.
        forger.init(true, new Ed25519PrivateKeyParameters(new SecureRandom()));
        forger.update(signed, 0, signed.length);
        fields.add(forger.generateSignature());
        String token = "nps1." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                ChatKeyCodec.buildTranscript("lets.notification-preview.authority.packet.v1", fields));

        // The forged token, the same token with trailing padding, invalid Base64, and a string
        // without the nps1. prefix are each refused.
        refused(decrypt(token, packet));
        refused(decrypt(token + "=", packet));
        refused(decrypt("nps1.!!", packet));
        refused(decrypt("token", packet));
    }
}
