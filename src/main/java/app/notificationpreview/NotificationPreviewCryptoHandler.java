package app.notificationpreview;

import kotlin.ranges.IntRange;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.json.JSONException;

import allerix.WorkerThreadFactory;
import payload.PayloadFormatException;
import storage.PreferenceKeys;

public final class NotificationPreviewCryptoHandler {
    private static final int PLATFORM_API_VERSION = 3;
    private static final String PREFS_NAME = "lets_notification_preview_identity_v3";
    private static final String ALIAS = "lets.notification-preview.identity.v3";
    private static final String RECIPIENT_AAD = "lets.notification-preview.recipient.v3\u0000";
    private static final String TRUST_AAD = "lets.notification-preview.trust.v3\u0000";
    private static final int MAX_AUTH_TOKEN_LENGTH = 640;
    private static final String ALGORITHM = "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1";
    public static final Set<String> SUPPORTED_METHODS = new LinkedHashSet<>(Arrays.asList("capabilities",
            "getOrCreateKeys", "encrypt", "decrypt", "replaceTrustDirectory", "deleteTrustDirectory",
            "deleteKeys"));

    public MethodChannel channel;
    public final Handler mainHandler;
    public final PreviewWorkerDependencies worker;
    public final ForegroundTracker foregroundTracker;
    public final ExecutorService executor;
    public final SharedPreferences prefs;

    public NotificationPreviewCryptoHandler(Context context) {
        Context appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        worker = new PreviewWorkerDependencies(appContext);
        foregroundTracker = new ForegroundTracker(appContext, new ActivityViewAction(0, worker,
                PreviewWorkerDependencies.class, "invalidate", "invalidate()V", 0, 0, 1));
        executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(3));
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens a packet of the form version (1 byte) | IV (12 bytes) | AES-GCM ciphertext with 16-byte tag,
     * requiring the plaintext length to lie within the given bounds.
     */
    public static byte[] decryptPacket(byte[] packet, byte[] aad, IntRange plaintextLength) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        int minLength = plaintextLength.getFirst();
        int maxLength = plaintextLength.getLast();
        if (minLength < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int length = packet.length;
        // 29 = version byte + IV + GCM tag
        if (minLength + 29 > length || length > maxLength + 29) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ByteBuffer buffer = ByteBuffer.wrap(packet).order(ByteOrder.BIG_ENDIAN);
        if (buffer.get() != 3) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] iv = new byte[12];
        buffer.get(iv);
        int remaining = buffer.remaining();
        byte[] ciphertext = new byte[remaining];
        buffer.get(ciphertext);
        byte[] plaintext;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), new GCMParameterSpec(128, iv));
            cipher.updateAAD(aad);
            plaintext = cipher.doFinal(ciphertext);
            int plaintextSize = plaintext.length;
            if (minLength > plaintextSize || plaintextSize > maxLength) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } finally {
            Arrays.fill(iv, 0, 12, (byte) 0);
            Arrays.fill(ciphertext, 0, remaining, (byte) 0);
        }
        return plaintext;
    }

    public static byte[] encryptPacket(byte[] plaintext, byte[] aad) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey());
        cipher.updateAAD(aad);
        byte[] ciphertext = cipher.doFinal(plaintext);
        if (cipher.getIV().length != 12) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return ByteBuffer.allocate(ciphertext.length + 13).order(ByteOrder.BIG_ENDIAN).put((byte) 3)
                .put(cipher.getIV()).put(ciphertext).array();
    }

    /** Converts the channel arguments to a string-keyed map whose keys must be exactly {@code allowedKeys}. */
    public static LinkedHashMap parseArguments(Object arguments, Set allowedKeys) {
        Map map;
        if (arguments instanceof Map) {
            map = (Map) arguments;
        } else {
            map = null;
        }
        if (map == null) {
            throw new IllegalStateException("invalid arguments");
        }
        Set entries = map.entrySet();
        int capacity = Math.max(16, (int) (entries.size() / 0.75f + 1.0f));
        LinkedHashMap rawMap = new LinkedHashMap<>(capacity);
        for (Object item : entries) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            String name;
            if (key instanceof String) {
                name = (String) key;
            } else {
                name = null;
            }
            if (name == null) {
                throw new IllegalStateException("invalid key");
            }
            rawMap.put(name, entry.getValue());
        }
        if (!rawMap.keySet().equals(allowedKeys)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return rawMap;
    }

    public static LocalIdentity parseIdentity(LinkedHashMap map) {
        Long optionalUserId = ChatKeyCodec.toOptionalLong(map.get("user_id"));
        if (optionalUserId == null) {
            throw new IllegalStateException("invalid user");
        }
        long userId = optionalUserId;
        Object chatDeviceIdObject = map.get("chat_device_id");
        String chatDeviceId;
        if (chatDeviceIdObject instanceof String) {
            chatDeviceId = (String) chatDeviceIdObject;
        } else {
            chatDeviceId = null;
        }
        if (chatDeviceId == null) {
            throw new IllegalStateException("invalid device");
        }
        if (!ChatKeyCodec.isValidId(120, chatDeviceId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new LocalIdentity(chatDeviceId, userId);
    }

    public static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        SecretKey secretKey = null;
        keyStore.load(null);
        Key existing = keyStore.getKey(ALIAS, null);
        if (existing instanceof SecretKey) {
            secretKey = (SecretKey) existing;
        }
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // purposes 3 = encrypt | decrypt
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).setRandomizedEncryptionRequired(true).build());
        return generator.generateKey();
    }

    public static byte[] buildTrustAad(long conversationId) {
        String value = TRUST_AAD + conversationId;
        Charset charset = StandardCharsets.UTF_8;
        return value.getBytes(charset);
    }

    /** Preference key of the stored trust directory: a hash of the conversation's trust AAD. */
    public static String trustKey(long conversationId) throws NoSuchAlgorithmException {
        byte[] trustAad = buildTrustAad(conversationId);
        String prefKey;
        try {
            prefKey = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(trustAad));
        } finally {
            Arrays.fill(trustAad, 0, trustAad.length, (byte) 0);
        }
        return "trust.".concat(prefKey);
    }

    public final Serializable handleCall(MethodCall call) throws PayloadFormatException, IOException,
            URISyntaxException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, InvalidCipherTextException {
        String method = call.method;
        Object arguments = call.arguments;
        if (method != null) {
            switch (method) {
                case "encrypt": {
                    LinkedHashMap encryptArgs = parseArguments(arguments,
                            new LinkedHashSet<>(Arrays.asList("sender_user_id", "sender_chat_device_id",
                                    "sender_auth_key_id", "recipient_user_id", "recipient_key_id",
                                    "recipient_public_key", "conversation_id", "client_message_id",
                                    "canonical_plaintext")));
                    Long optionalSenderUserId = ChatKeyCodec.toOptionalLong(encryptArgs.get("sender_user_id"));
                    if (optionalSenderUserId == null) {
                        throw new IllegalStateException("invalid sender");
                    }
                    long senderUserId = optionalSenderUserId;
                    Object senderDeviceIdObject = encryptArgs.get("sender_chat_device_id");
                    String senderDeviceId;
                    if (senderDeviceIdObject instanceof String) {
                        senderDeviceId = (String) senderDeviceIdObject;
                    } else {
                        senderDeviceId = null;
                    }
                    if (senderDeviceId == null) {
                        throw new IllegalStateException("invalid sender device");
                    }
                    if (!ChatKeyCodec.isValidId(120, senderDeviceId)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Object senderAuthKeyIdObject = encryptArgs.get("sender_auth_key_id");
                    String senderAuthKeyId;
                    if (senderAuthKeyIdObject instanceof String) {
                        senderAuthKeyId = (String) senderAuthKeyIdObject;
                    } else {
                        senderAuthKeyId = null;
                    }
                    if (senderAuthKeyId == null) {
                        throw new IllegalStateException("invalid sender key");
                    }
                    if (!ChatKeyCodec.isPrefixedKey(senderAuthKeyId, "npa_")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Long optionalRecipientUserId = ChatKeyCodec.toOptionalLong(encryptArgs.get("recipient_user_id"));
                    if (optionalRecipientUserId == null) {
                        throw new IllegalStateException("invalid recipient");
                    }
                    long recipientUserId = optionalRecipientUserId;
                    Object recipientKeyIdObject = encryptArgs.get("recipient_key_id");
                    String recipientKeyId;
                    if (recipientKeyIdObject instanceof String) {
                        recipientKeyId = (String) recipientKeyIdObject;
                    } else {
                        recipientKeyId = null;
                    }
                    if (recipientKeyId == null) {
                        throw new IllegalStateException("invalid recipient key");
                    }
                    Object recipientPublicKeyObject = encryptArgs.get("recipient_public_key");
                    String recipientPublicKey;
                    if (recipientPublicKeyObject instanceof String) {
                        recipientPublicKey = (String) recipientPublicKeyObject;
                    } else {
                        recipientPublicKey = null;
                    }
                    if (recipientPublicKey == null) {
                        throw new IllegalStateException("invalid recipient public key");
                    }
                    byte[] recipientPublicKeyBytes = ChatKeyCodec.decodeBase64Key(recipientPublicKey);
                    Long optionalConversationId = ChatKeyCodec.toOptionalLong(encryptArgs.get("conversation_id"));
                    if (optionalConversationId == null) {
                        throw new IllegalStateException("invalid conversation");
                    }
                    long conversationId = optionalConversationId;
                    Object clientMessageIdObject = encryptArgs.get("client_message_id");
                    String clientMessageId;
                    if (clientMessageIdObject instanceof String) {
                        clientMessageId = (String) clientMessageIdObject;
                    } else {
                        clientMessageId = null;
                    }
                    if (clientMessageId == null) {
                        throw new IllegalStateException("invalid message");
                    }
                    Object canonicalPlaintextObject = encryptArgs.get("canonical_plaintext");
                    String canonicalPlaintext;
                    if (canonicalPlaintextObject instanceof String) {
                        canonicalPlaintext = (String) canonicalPlaintextObject;
                    } else {
                        canonicalPlaintext = null;
                    }
                    if (canonicalPlaintext == null) {
                        throw new IllegalStateException("invalid content");
                    }
                    StoredIdentity stored = loadKeyPair(new LocalIdentity(senderDeviceId, senderUserId));
                    if (stored == null) {
                        throw new IllegalStateException("missing sender keys");
                    }
                    try {
                        byte[] senderPrivate = stored.senderPrivate;
                        if (!Objects.equals(ChatKeyCodec.deriveKeyId("np-sender-auth-x25519-v1", "npa_",
                                ChatKeyCodec.toEncodedPublicKey(senderPrivate)), senderAuthKeyId)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        return ChatKeyCodec.encryptNotification(senderUserId, senderDeviceId, senderAuthKeyId,
                                senderPrivate, recipientUserId, recipientKeyId, recipientPublicKeyBytes,
                                conversationId, clientMessageId, canonicalPlaintext).wire;
                    } finally {
                        stored.clear();
                        Arrays.fill(recipientPublicKeyBytes, 0, recipientPublicKeyBytes.length, (byte) 0);
                    }
                }
                case "capabilities": {
                    parseArguments(arguments, Collections.emptySet());
                    LinkedHashMap<String, Object> capabilities = new LinkedHashMap<>();
                    capabilities.put("version", PLATFORM_API_VERSION);
                    capabilities.put("supported", Boolean.TRUE);
                    return capabilities;
                }
                case "deleteTrustDirectory": {
                    LinkedHashMap deleteTrustArgs = parseArguments(arguments,
                            Collections.singleton("conversation_id"));
                    Long optionalConversationId = ChatKeyCodec.toOptionalLong(
                            deleteTrustArgs.get("conversation_id"));
                    if (optionalConversationId == null) {
                        throw new IllegalStateException("invalid conversation");
                    }
                    long conversationId = optionalConversationId;
                    if (!prefs.edit().remove(trustKey(conversationId)).commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    return Boolean.TRUE;
                }
                case "getOrCreateKeys": {
                    LocalIdentity identity = parseIdentity(parseArguments(arguments,
                            new LinkedHashSet<>(Arrays.asList("user_id", "chat_device_id"))));
                    StoredIdentity stored = loadKeyPair(identity);
                    if (stored == null) {
                        KeyMaterial recipientPair = ChatKeyCodec.generateKeyPair();
                        byte[] recipientPublic = recipientPair.publicKey;
                        byte[] recipientPrivate = recipientPair.privateKey;
                        KeyMaterial senderPair = ChatKeyCodec.generateKeyPair();
                        byte[] senderPublic;
                        byte[] senderPrivate;
                        // the sender auth pair must differ from the recipient pair
                        while (true) {
                            senderPublic = senderPair.publicKey;
                            senderPrivate = senderPair.privateKey;
                            if (!MessageDigest.isEqual(recipientPublic, senderPublic)) {
                                break;
                            }
                            Arrays.fill(senderPrivate, 0, senderPrivate.length, (byte) 0);
                            Arrays.fill(senderPublic, 0, senderPublic.length, (byte) 0);
                            senderPair = ChatKeyCodec.generateKeyPair();
                        }
                        byte[] buffer = new byte[64];
                        try {
                            System.arraycopy(recipientPrivate, 0, buffer, 0, recipientPrivate.length);
                            System.arraycopy(senderPrivate, 0, buffer, 32, senderPrivate.length);
                            byte[] encrypted = encryptPacket(buffer, identity.toBytes());
                            String encoded = Base64.getEncoder().encodeToString(encrypted);
                            SharedPreferences.Editor edit = prefs.edit();
                            if (!edit.putString(PreferenceKeys.encodeKey(
                                    PreferenceKeys.scopedKey(identity.chatDeviceId, identity.userId)), encoded)
                                    .commit()) {
                                throw new IllegalStateException("Check failed.");
                            }
                            stored = new StoredIdentity(Arrays.copyOf(recipientPrivate, recipientPrivate.length),
                                    Arrays.copyOf(senderPrivate, senderPrivate.length));
                        } finally {
                            Arrays.fill(buffer, 0, 64, (byte) 0);
                            Arrays.fill(recipientPrivate, 0, recipientPrivate.length, (byte) 0);
                            Arrays.fill(recipientPublic, 0, recipientPublic.length, (byte) 0);
                            Arrays.fill(senderPrivate, 0, senderPrivate.length, (byte) 0);
                            Arrays.fill(senderPublic, 0, senderPublic.length, (byte) 0);
                        }
                    }
                    LinkedHashMap<String, Object> keys;
                    try {
                        byte[] recipientPrivate = stored.recipientPrivate;
                        byte[] recipientPublic = ChatKeyCodec.toEncodedPublicKey(recipientPrivate);
                        byte[] senderPublic = ChatKeyCodec.toEncodedPublicKey(stored.senderPrivate);
                        if (MessageDigest.isEqual(recipientPublic, senderPublic)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        keys = new LinkedHashMap<>();
                        String recipientKeyId = ChatKeyCodec.deriveKeyId("np-recipient-x25519-v1", "npr_",
                                recipientPublic);
                        storeRecipientKey(identity, recipientKeyId, recipientPrivate);
                        keys.put("recipient_key_id", recipientKeyId);
                        keys.put("recipient_public_key", Base64.getEncoder().encodeToString(recipientPublic));
                        keys.put("sender_auth_key_id", ChatKeyCodec.deriveKeyId("np-sender-auth-x25519-v1",
                                "npa_", senderPublic));
                        keys.put("sender_auth_public_key", Base64.getEncoder().encodeToString(senderPublic));
                        keys.put("algorithm", ALGORITHM);
                    } finally {
                        stored.clear();
                    }
                    return keys;
                }
                case "replaceTrustDirectory": {
                    Object directoryObject = parseArguments(arguments, Collections.singleton("directory"))
                            .get("directory");
                    Map map;
                    if (directoryObject instanceof Map) {
                        map = (Map) directoryObject;
                    } else {
                        map = null;
                    }
                    if (map == null) {
                        throw new IllegalStateException("invalid directory");
                    }
                    Instant now = Instant.now();
                    TrustedDirectory directory = TrustDirectoryCodec.parseDirectory(
                            TrustDirectoryCodec.asStringKeyMap(map), now);
                    long conversationId = directory.conversationId;
                    String canonicalJson = directory.canonicalJson;
                    if (ChatKeyCodec.toOptionalLong(conversationId) == null) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    byte[] textInput = canonicalJson.getBytes(StandardCharsets.UTF_8);
                    int length = textInput.length;
                    if (1 > length || length >= 98305) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    byte[] trustAad = buildTrustAad(conversationId);
                    byte[] encrypted = encryptPacket(textInput, trustAad);
                    String encoded = Base64.getEncoder().encodeToString(encrypted);
                    try {
                        if (!prefs.edit().putString(trustKey(conversationId), encoded).commit()) {
                            throw new IllegalStateException("Check failed.");
                        }
                    } finally {
                        Arrays.fill(textInput, 0, textInput.length, (byte) 0);
                        Arrays.fill(encrypted, 0, encrypted.length, (byte) 0);
                        Arrays.fill(trustAad, 0, trustAad.length, (byte) 0);
                    }
                    return Boolean.TRUE;
                }
                case "decrypt": {
                    LinkedHashMap decryptArgs = parseArguments(arguments,
                            new LinkedHashSet<>(Arrays.asList("authorization", "encoded")));
                    Object encodedObject = decryptArgs.get("encoded");
                    String encoded;
                    if (encodedObject instanceof String) {
                        encoded = (String) encodedObject;
                    } else {
                        encoded = null;
                    }
                    if (encoded == null) {
                        throw new IllegalStateException("invalid packet");
                    }
                    Object authorizationObject = decryptArgs.get("authorization");
                    String authorization;
                    if (authorizationObject instanceof String) {
                        authorization = (String) authorizationObject;
                    } else {
                        authorization = null;
                    }
                    if (authorization == null) {
                        throw new IllegalStateException("invalid authorization");
                    }
                    // an empty authorization is allowed; otherwise it must be a bounded "nps1." token without padding
                    if (authorization.length() != 0) {
                        if (!authorization.startsWith("nps1.")
                                || authorization.getBytes(StandardCharsets.UTF_8).length > MAX_AUTH_TOKEN_LENGTH
                                || authorization.indexOf('=') >= 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    Packet packet = ChatKeyCodec.parseNotificationPacket(encoded);
                    String recipientKeyId = packet.recipientKeyId;
                    long conversationId = packet.conversationId;
                    byte[] recipientPrivate;
                    if (!ChatKeyCodec.isPrefixedKey(recipientKeyId, "npr_")) {
                        recipientPrivate = null;
                    } else {
                        String recipientPrefKey = PreferenceKeys.recipientKeyName(recipientKeyId);
                        byte[] recipientAad = RECIPIENT_AAD.concat(recipientKeyId).getBytes(StandardCharsets.UTF_8);
                        try {
                            recipientPrivate = loadAndDecrypt(recipientPrefKey, recipientAad,
                                    new IntRange(32, 32));
                        } finally {
                            Arrays.fill(recipientAad, 0, recipientAad.length, (byte) 0);
                        }
                    }
                    if (recipientPrivate == null) {
                        throw new IllegalStateException("missing recipient key");
                    }
                    String trustDirectory;
                    if (ChatKeyCodec.toOptionalLong(conversationId) != null) {
                        byte[] trustAad = buildTrustAad(conversationId);
                        byte[] trustBytes;
                        try {
                            trustBytes = loadAndDecrypt(trustKey(conversationId), trustAad,
                                    new IntRange(1, 98304));
                        } finally {
                            Arrays.fill(trustAad, 0, trustAad.length, (byte) 0);
                        }
                        if (trustBytes != null) {
                            try {
                                CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
                                CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
                                trustDirectory = decoder.onMalformedInput(codingErrorAction)
                                        .onUnmappableCharacter(codingErrorAction)
                                        .decode(ByteBuffer.wrap(trustBytes)).toString();
                            } finally {
                                Arrays.fill(trustBytes, 0, trustBytes.length, (byte) 0);
                            }
                        } else {
                            trustDirectory = null;
                        }
                    } else {
                        trustDirectory = null;
                    }
                    try {
                        return ChatKeyCodec.decryptNotification(encoded, trustDirectory,
                                authorization.length() > 0 ? authorization : null, recipientPrivate);
                    } finally {
                        Arrays.fill(recipientPrivate, 0, recipientPrivate.length, (byte) 0);
                    }
                }
                case "deleteKeys": {
                    LocalIdentity identity = parseIdentity(parseArguments(arguments,
                            new LinkedHashSet<>(Arrays.asList("user_id", "chat_device_id"))));
                    String chatDeviceId = identity.chatDeviceId;
                    long userId = identity.userId;
                    StoredIdentity keys = loadKeyPair(identity);
                    String recipientKeyId;
                    if (keys != null) {
                        recipientKeyId = ChatKeyCodec.deriveKeyId("np-recipient-x25519-v1", "npr_",
                                ChatKeyCodec.toEncodedPublicKey(keys.recipientPrivate));
                    } else {
                        recipientKeyId = null;
                    }
                    if (keys != null) {
                        keys.clear();
                    }
                    String recipientIndexKey = "recipient-index.".concat(
                            PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId)));
                    String keyIdToRemove = null;
                    String indexedKeyId = prefs.getString(recipientIndexKey, null);
                    if (recipientKeyId == null) {
                        if (indexedKeyId != null) {
                            if (ChatKeyCodec.isPrefixedKey(indexedKeyId, "npr_")) {
                                keyIdToRemove = indexedKeyId;
                            }
                        }
                    } else {
                        keyIdToRemove = recipientKeyId;
                    }
                    SharedPreferences.Editor edit = prefs.edit()
                            .remove(PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId)))
                            .remove("recipient-index.".concat(
                                    PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId))));
                    if (keyIdToRemove != null) {
                        edit.remove(PreferenceKeys.recipientKeyName(keyIdToRemove));
                    }
                    if (!edit.commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    return Boolean.TRUE;
                }
                default:
                    break;
            }
        }
        throw new IllegalStateException("unsupported");
    }

    /** Loads the stored key pair; an undecodable or undecryptable entry is removed and treated as missing. */
    public final StoredIdentity loadKeyPair(LocalIdentity identity) throws NoSuchAlgorithmException {
        long userId = identity.userId;
        String chatDeviceId = identity.chatDeviceId;
        String prefKey = PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId));
        StoredIdentity keys = null;
        String encryptedPairB64 = prefs.getString(prefKey, null);
        if (encryptedPairB64 == null) {
            return null;
        }
        byte[] encrypted;
        try {
            encrypted = Base64.getDecoder().decode(encryptedPairB64);
        } catch (Throwable t) {
            encrypted = null;
        }
        if (encrypted == null) {
            prefs.edit().remove(PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId))).commit();
            return null;
        }
        byte[] plaintext;
        try {
            plaintext = decryptPacket(encrypted, identity.toBytes(), new IntRange(64, 64));
        } catch (Throwable t) {
            plaintext = null;
        }
        if (plaintext == null) {
            prefs.edit().remove(PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId))).commit();
            return null;
        }
        try {
            if (plaintext.length != 64) {
                prefs.edit().remove(PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(chatDeviceId, userId)))
                        .commit();
            } else {
                keys = new StoredIdentity(Arrays.copyOfRange(plaintext, 0, 32), Arrays.copyOfRange(plaintext, 32, 64));
            }
        } finally {
            Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
            Arrays.fill(encrypted, 0, encrypted.length, (byte) 0);
        }
        return keys;
    }

    /** Reads and decrypts a stored entry; an undecodable or undecryptable entry is removed and treated as missing. */
    public final byte[] loadAndDecrypt(String key, byte[] aad, IntRange limits) {
        byte[] result = null;
        String encodedB64 = prefs.getString(key, null);
        if (encodedB64 == null) {
            return null;
        }
        byte[] encoded;
        try {
            encoded = Base64.getDecoder().decode(encodedB64);
        } catch (Throwable t) {
            encoded = null;
        }
        if (encoded == null) {
            prefs.edit().remove(key).commit();
            return null;
        }
        byte[] plaintext;
        try {
            plaintext = decryptPacket(encoded, aad, limits);
        } catch (Throwable t) {
            plaintext = null;
        }
        try {
            if (plaintext == null) {
                prefs.edit().remove(key).commit();
            } else {
                result = plaintext;
            }
        } finally {
            Arrays.fill(encoded, 0, encoded.length, (byte) 0);
        }
        return result;
    }

    public final void storeRecipientKey(LocalIdentity identity, String recipientKeyId, byte[] recipientPrivateKey)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!ChatKeyCodec.isPrefixedKey(recipientKeyId, "npr_")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (recipientPrivateKey.length != 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] aad = RECIPIENT_AAD.concat(recipientKeyId).getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = encryptPacket(recipientPrivateKey, aad);
        String encodedB64 = Base64.getEncoder().encodeToString(encrypted);
        try {
            SharedPreferences.Editor edit = prefs.edit()
                    .putString(PreferenceKeys.recipientKeyName(recipientKeyId), encodedB64);
            long userId = identity.userId;
            if (!edit.putString("recipient-index.".concat(
                    PreferenceKeys.encodeKey(PreferenceKeys.scopedKey(identity.chatDeviceId, userId))),
                    recipientKeyId).commit()) {
                throw new IllegalStateException("Check failed.");
            }
        } finally {
            Arrays.fill(encrypted, 0, encrypted.length, (byte) 0);
            Arrays.fill(aad, 0, aad.length, (byte) 0);
        }
    }
}
