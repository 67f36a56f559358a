/*
 * Drives three Dart method channels through the harness and checks both their replies and what
 * they leave in SharedPreferences. The call helper packs alternating key/value varargs into an
 * argument map, sends it on the running activity's Flutter engine and waits for the reply. The ok
 * and error helpers then assert the reply kind and hand back the value or the error code. The last
 * test recreates the activity and reads the raw preference files directly.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three protected key-value channels: circle-now drafts, media cache keys, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class ProtectedStorageTest {
    private static final String CIRCLE = "lets.app/circle_now_create_storage/v1";
    private static final String MEDIA = "lets.app/media_cache_keys/v1";
    private static final String ACCOUNT = "lets.app/account_deletion_storage/v1";
    /**
     * Draft key for circle id 42; with the same prefix, id 0 and a 20-digit id are refused in
     * circleNowRefusesOtherKeys.
     */
    private static final String DRAFT = "circle_now_create_workflow_v1_circle_42";
    /**
     * Media key ending in 64 lowercase hex characters ("ab" repeated 32 times).
     */
    private static final String IMAGE = "media_v1_image_" + "ab".repeat(32);
    /**
     * Key the account deletion channel accepts, whereas account_deletion_other_v1 is refused with
     * invalid_arguments.
     */
    private static final String CANDIDATES = "account_deletion_recovery_candidates_v1";
    private AppHarness app;

    @Before
    public void start() {
        // A new process starts without the shared prefs object; Robolectric keeps statics between tests.
        AccountDeletionStorage.storage = null;
        app = AppHarness.start();
    }

    /**
     * Pairs are read as a key at each even index and its value at the next index. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps the later
     * value. HashMap accepts the null value that the account test writes.
     */
    private DartSide.Reply call(final String channel, final String method, final Object... keysAndValues) {
        final Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The reply goes through AppHarness.await before returning, so ok and error can assert on
        // its kind straight away.
        return AppHarness.await(app.controller.get().getFlutterEngine().getDartExecutor().getDartSide()
                .call(channel, method, args));
    }

    private Object ok(final String channel, final String method, final Object... keysAndValues) {
        final DartSide.Reply reply = call(channel, method, keysAndValues);
        // The reply's toString is the failure message, so a wrong kind prints the whole reply.
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        return reply.value();
    }

    private String error(final String channel, final String method, final Object... keysAndValues) {
        final DartSide.Reply reply = call(channel, method, keysAndValues);
        assertEquals(reply.toString(), DartSide.Reply.Kind.ERROR, reply.kind());
        return reply.errorCode();
    }

    @Test
    public void circleNowDraftsAreWrittenReadRemovedAndCleared() {
        ok(CIRCLE, "write", "key", DRAFT, "value", "{\"step\":1}");
        assertEquals("{\"step\":1}", ok(CIRCLE, "read", "key", DRAFT));
        // Both remove and clear leave read answering null; clear is sent with the key as well.
        ok(CIRCLE, "remove", "key", DRAFT);
        assertNull(ok(CIRCLE, "read", "key", DRAFT));
        ok(CIRCLE, "write", "key", DRAFT, "value", "again");
        ok(CIRCLE, "clear", "key", DRAFT);
        assertNull(ok(CIRCLE, "read", "key", DRAFT));
    }

    @Test
    public void circleNowRefusesOtherKeys() {
        // Refused: circle id 0, a 20-digit id (larger than Long.MAX_VALUE, which has 19 digits)
        // and a key without the draft prefix.
        assertEquals("invalid_arguments", error(CIRCLE, "write", "key", "circle_now_create_workflow_v1_circle_0", "value", "x"));
        assertEquals("invalid_arguments", error(CIRCLE, "read", "key", "circle_now_create_workflow_v1_circle_99999999999999999999"));
        assertEquals("invalid_arguments", error(CIRCLE, "read", "key", "other"));
    }

    @Test
    public void mediaCacheKeysAreWrittenReadListedAndDeleted() {
        ok(MEDIA, "write", "key", IMAGE, "value", "secret-1");
        // This write succeeds, but readAll below still returns only the IMAGE entry.
        ok(MEDIA, "write", "key", "not_a_media_key", "value", "secret-2");
        assertEquals("secret-1", ok(MEDIA, "read", "key", IMAGE));
        assertEquals(Collections.singletonMap(IMAGE, "secret-1"), ok(MEDIA, "readAll"));
        ok(MEDIA, "delete", "key", IMAGE);
        assertNull(ok(MEDIA, "read", "key", IMAGE));
        assertEquals(Collections.emptyMap(), ok(MEDIA, "readAll"));
    }

    @Test
    public void accountDeletionStoresOnlyItsTwoKeys() {
        assertNull(ok(ACCOUNT, "read", "key", CANDIDATES));
        ok(ACCOUNT, "write", "key", CANDIDATES, "value", "[7]");
        assertEquals("[7]", ok(ACCOUNT, "read", "key", CANDIDATES));
        // Writing a null value removes the key, since the next read answers null.
        ok(ACCOUNT, "write", "key", CANDIDATES, "value", null);
        assertNull(ok(ACCOUNT, "read", "key", CANDIDATES));
        assertEquals("invalid_arguments", error(ACCOUNT, "write", "key", "account_deletion_other_v1", "value", "x"));
        assertEquals(Boolean.TRUE, ok(ACCOUNT, "isWritable"));
    }

    @Test
    public void valuesSurviveRecreationAndAreNotStoredAsPlainText() {
        ok(CIRCLE, "write", "key", DRAFT, "value", "draft-secret");
        ok(MEDIA, "write", "key", IMAGE, "value", "media-secret");
        ok(ACCOUNT, "write", "key", CANDIDATES, "value", "account-secret");
        // Every value is read back only after the activity is recreated.
        app.controller.recreate();
        assertEquals("draft-secret", ok(CIRCLE, "read", "key", DRAFT));
        assertEquals("media-secret", ok(MEDIA, "read", "key", IMAGE));
        assertEquals("account-secret", ok(ACCOUNT, "read", "key", CANDIDATES));
        final Context context = RuntimeEnvironment.getApplication();
        // The draft's file name comes from SecureStorage.fileNameFor(DRAFT), while the media and
        // account files have fixed names.
        for (final String file : new String[]{SecureStorage.fileNameFor(DRAFT), "lets_media_cache_keys_v1",
                "lets_account_deletion_storage_v1"}) {
            final Map<String, ?> stored = context.getSharedPreferences(file, Context.MODE_PRIVATE).getAll();
            // Each file holds exactly one entry after its single write.
            assertEquals(file, 1, stored.size());
            final String raw = stored.toString();
            // No value (each contains "secret") and no key name may appear in a file's contents,
            // so both keys and values must be stored in a non-plain form.
            for (final String plain : new String[]{"secret", DRAFT, IMAGE, CANDIDATES}) {
                assertFalse(file + " holds " + plain, raw.contains(plain));
            }
        }
    }
}
