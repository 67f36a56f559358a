/*
 * Drives the guest journal vault over its method channel as Dart would: each call goes through the
 * harness's Dart side and is awaited, and the tests check the returned status maps or error codes.
 * Records are claimed, read, replaced and deleted by public id under a per-record revision 64
 * characters long. The whole vault carries a vault revision, which changes when records are
 * written and which clearing must match. Other tests cover survival across an activity recreate, a
 * 256-record cap and argument validation.
 */
package allerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest journal vault on network.lets/gathering_guest_journal, as Dart calls it. */
@RunWith(RobolectricTestRunner.class)
public class GuestJournalTest {
    /**
     * Every call in this test goes to this channel; a different name would reach no handler.
     */
    private static final String CHANNEL = "network.lets/gathering_guest_journal";
    /**
     * Same length as a real revision, so calls that pass it get past argument checks and reach the
     * revision comparison; the tests expect it to match nothing they created.
     */
    private static final String STALE = "00".repeat(32);
    /**
     * A fresh harness is started before each test by start().
     */
    private AppHarness app;

    @Before
    public void start() {
        app = AppHarness.start();
    }

    /**
     * Pairs alternate key, value, so ("public_id", "g") becomes {public_id: g}; an odd count
     * throws on keysAndValues[i + 1] before any call is sent.
     */
    private DartSide.Reply call(final String method, final Object... keysAndValues) {
        final Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return AppHarness.await(app.controller.get().getFlutterEngine().getDartExecutor().getDartSide()
                .call(CHANNEL, method, args));
    }

    /**
     * The reply's string is the assertion message, so a failed call shows its error code in the
     * test report.
     */
    private Map ok(final String method, final Object... keysAndValues) {
        final DartSide.Reply reply = call(method, keysAndValues);
        assertEquals(reply.toString(), DartSide.Reply.Kind.SUCCESS, reply.kind());
        return (Map) reply.value();
    }

    /**
     * Fails unless the call ended in an error, then yields just its code for comparison.
     */
    private String error(final String method, final Object... keysAndValues) {
        final DartSide.Reply reply = call(method, keysAndValues);
        assertEquals(reply.toString(), DartSide.Reply.Kind.ERROR, reply.kind());
        return reply.errorCode();
    }

    /**
     * Payloads travel as byte arrays, so each text is sent as its UTF-8 bytes.
     */
    private static byte[] bytes(final String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void claimIfAbsentCreatesOnceAndConflictsOnOtherBytes() {
        final Map created = ok("claimIfAbsent", "public_id", "guest-1", "payload", bytes("a"));
        assertEquals("created", created.get("status"));
        assertEquals("guest-1", created.get("public_id"));
        assertEquals(64, ((String) created.get("revision")).length());
        final Map again = ok("claimIfAbsent", "public_id", "guest-1", "payload", bytes("a"));
        assertEquals("current", again.get("status"));
        assertEquals(created.get("revision"), again.get("revision"));
        assertEquals("conflict", error("claimIfAbsent", "public_id", "guest-1", "payload", bytes("b")));
    }

    @Test
    public void readFindsTheRecordOrMissing() {
        final Map created = ok("claimIfAbsent", "public_id", "g", "payload", bytes("hello"));
        final Map found = ok("read", "public_id", "g");
        assertEquals("found", found.get("status"));
        assertEquals(created.get("revision"), found.get("revision"));
        assertArrayEquals(bytes("hello"), (byte[]) found.get("payload"));
        // A missing id yields exactly one entry, with no revision or payload keys.
        assertEquals(Collections.singletonMap("status", "missing"), ok("read", "public_id", "other"));
    }

    @Test
    public void listPublicIdsIsSortedAndEveryWriteRenewsTheVaultRevision() {
        final Map empty = ok("listPublicIds");
        assertEquals("ready", empty.get("status"));
        assertEquals(Collections.emptyList(), empty.get("public_ids"));
        ok("claimIfAbsent", "public_id", "b", "payload", bytes("1"));
        ok("claimIfAbsent", "public_id", "a", "payload", bytes("2"));
        final Map listed = ok("listPublicIds");
        assertEquals(Arrays.asList("a", "b"), listed.get("public_ids"));
        // The two claims changed the vault revision from the one reported for the empty vault.
        assertNotEquals(empty.get("vault_revision"), listed.get("vault_revision"));
    }

    @Test
    public void replaceIfMatchNeedsTheCurrentRevision() {
        final String revision = (String) ok("claimIfAbsent", "public_id", "g", "payload", bytes("v1")).get("revision");
        // A revision that is not the record's current one refuses the replace.
        assertEquals("conflict", error("replaceIfMatch", "public_id", "g", "expected_revision", STALE, "payload", bytes("v2")));
        final Map replaced = ok("replaceIfMatch", "public_id", "g", "expected_revision", revision, "payload", bytes("v2"));
        assertEquals("replaced", replaced.get("status"));
        // A successful replace gives the record a new revision.
        assertNotEquals(revision, replaced.get("revision"));
        // The same bytes again are current, whatever revision is sent.
        assertEquals("current", ok("replaceIfMatch", "public_id", "g", "expected_revision", STALE, "payload", bytes("v2")).get("status"));
        // Replacing an id that was never claimed is a conflict; replace never creates a record.
        assertEquals("conflict", error("replaceIfMatch", "public_id", "none", "expected_revision", STALE, "payload", bytes("v2")));
    }

    @Test
    public void deleteIfMatchNeedsTheRecordRevision() {
        final String revision = (String) ok("claimIfAbsent", "public_id", "g", "payload", bytes("x")).get("revision");
        assertEquals("conflict", error("deleteIfMatch", "public_id", "g", "expected_revision", STALE));
        assertEquals("deleted", ok("deleteIfMatch", "public_id", "g", "expected_revision", revision).get("status"));
        // A second delete with the same revision reports missing rather than conflict.
        assertEquals("missing", ok("deleteIfMatch", "public_id", "g", "expected_revision", revision).get("status"));
    }

    @Test
    public void clearGuestVaultIfMatchNeedsTheVaultRevision() {
        ok("claimIfAbsent", "public_id", "g", "payload", bytes("x"));
        final String vaultRevision = (String) ok("listPublicIds").get("vault_revision");
        // Clearing needs the vault revision, not a record revision.
        assertEquals("conflict", error("clearGuestVaultIfMatch", "expected_vault_revision", STALE));
        final Map cleared = ok("clearGuestVaultIfMatch", "expected_vault_revision", vaultRevision);
        assertEquals("cleared", cleared.get("status"));
        assertEquals(Collections.emptyList(), cleared.get("public_ids"));
        // Once the vault is empty, a clear with a non-matching revision still succeeds, reporting
        // current.
        assertEquals("current", ok("clearGuestVaultIfMatch", "expected_vault_revision", STALE).get("status"));
    }

    @Test
    public void recordsSurviveThePluginBeingCreatedAgain() {
        final Map created = ok("claimIfAbsent", "public_id", "g", "payload", bytes("kept"));
        final Object vaultRevision = ok("listPublicIds").get("vault_revision");
        // Recreating the activity builds the plugin again; record revisions, payloads and the
        // vault revision must all come back unchanged.
        app.controller.recreate();
        final Map found = ok("read", "public_id", "g");
        assertEquals(created.get("revision"), found.get("revision"));
        assertArrayEquals(bytes("kept"), (byte[]) found.get("payload"));
        assertEquals(vaultRevision, ok("listPublicIds").get("vault_revision"));
    }

    @Test
    public void theVaultHoldsAtMost256Records() {
        for (int i = 0; i < 256; i++) {
            ok("claimIfAbsent", "public_id", "g" + i, "payload", bytes("x"));
        }
        // The 257th distinct id is refused with capacity_exceeded.
        assertEquals("capacity_exceeded", error("claimIfAbsent", "public_id", "g256", "payload", bytes("x")));
        // Claiming an existing id with its same bytes adds no record, so it still succeeds when
        // the vault is full.
        assertEquals("current", ok("claimIfAbsent", "public_id", "g0", "payload", bytes("x")).get("status"));
    }

    @Test
    public void badArgumentsAreInvalidAndUnknownMethodsNotImplemented() {
        // An id containing spaces is refused before any lookup.
        assertEquals("invalid_argument", error("read", "public_id", "no spaces"));
        // Any key a method does not take makes the call invalid.
        assertEquals("invalid_argument", error("read", "public_id", "g", "extra", 1));
        // Both an empty payload and one of 16385 bytes are invalid.
        assertEquals("invalid_argument", error("claimIfAbsent", "public_id", "g", "payload", new byte[0]));
        assertEquals("invalid_argument", error("claimIfAbsent", "public_id", "g", "payload", new byte[16385]));
        // Malformed revisions, non-hex text and a too-short one, are refused as arguments and
        // never reach the conflict check.
        assertEquals("invalid_argument", error("deleteIfMatch", "public_id", "g", "expected_revision", "XYZ"));
        assertEquals("invalid_argument", error("deleteIfMatch", "public_id", "g", "expected_revision", "abcd"));
        assertEquals("invalid_argument", error("listPublicIds", "extra", 1));
        // An unknown method is answered as not implemented, not with an error code.
        assertEquals(DartSide.Reply.Kind.NOT_IMPLEMENTED, call("compact").kind());
    }
}
