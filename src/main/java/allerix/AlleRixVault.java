/*
 * Keeps the guest journal in one binary file. loadOrInitialize parses the file into a
 * VaultSnapshot whose TreeMap holds records by public id. Callers change that snapshot, renew its
 * revision and call persist, which writes the whole snapshot back through a temporary file. A load
 * and the persist that follows it belong in one withFileLock task, so that no other writer runs in
 * between.
 */
package allerix;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

/**
 * The guest journal vault: one file in the app's files folder holding the vault revision and
 * the records. Every operation runs inside {@link #withFileLock}, which serialises threads of
 * this process and, through a file lock, other processes.
 */
public final class AlleRixVault {
    /**
     * MAX_PAYLOAD also bounds every length that readBytes reads back, including the 32-byte
     * revisions.
     */
    public static final int MAX_RECORDS = 256;
    public static final int MAX_PAYLOAD = 16384;
    public static final int REVISION_BYTES = 32;
    /**
     * Magic first int of the vault file; a file that starts with anything else loads as
     * UNAVAILABLE.
     */
    private static final int FORMAT = 0x4c474a31;
    private static final Object LOCK = new Object();

    public final VaultPaths paths;
    private final SecureRandom random = new SecureRandom();

    public AlleRixVault(final Context context) {
        final File directory = new File(context.getFilesDir(), "gathering_guest_journal");
        // The lock file is kept apart from vault.bin, which persist replaces by a move, so the
        // file lock stays on a file that is never swapped out.
        this.paths = new VaultPaths(directory, new File(directory, "vault.lock"),
                new File(directory, "vault.tmp"), new File(directory, "vault.bin"));
    }

    public Object withFileLock(final Function0 task) {
        // The JVM holds file locks per process, and an overlapping lock from the same process
        // throws OverlappingFileLockException, so threads first queue on this static monitor.
        synchronized (LOCK) {
            // Opening the lock file with CREATE fails if the folder is missing, so the folder is
            // created first.
            paths.directory.mkdirs();
            try (FileChannel channel = FileChannel.open(paths.lock.toPath(),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                 FileLock ignored = channel.lock()) {
                return task.invoke();
            } catch (IOException e) {
                // Failing to open or lock becomes UNAVAILABLE, while exceptions from the task
                // itself pass through unchanged.
                throw new VaultException(ErrorCode.UNAVAILABLE);
            }
        }
    }

    /** Reads the vault file, or creates and stores an empty vault with a fresh revision. */
    public VaultSnapshot loadOrInitialize() {
        // A missing file is not an error: the empty vault is written at once, so later loads read
        // back the same revision.
        if (!paths.vault.exists()) {
            final VaultSnapshot empty = new VaultSnapshot(newRevision(null), new TreeMap());
            persist(empty);
            return empty;
        }
        // Layout as persist writes it: format int, 32-byte vault revision, record count, then for
        // each record an id in modified UTF-8 with a 2-byte length, a 32-byte revision, a payload
        // length and the payload. An empty vault is 4 + 32 + 4 = 40 bytes.
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(paths.vault.toPath())))) {
            if (in.readInt() != FORMAT) {
                throw new VaultException(ErrorCode.UNAVAILABLE);
            }
            final byte[] vaultRevision = readBytes(in, REVISION_BYTES);
            final int count = in.readInt();
            // TreeMap keeps ids sorted, so persist and inventoryOf emit records in id order.
            final TreeMap records = new TreeMap();
            for (int i = 0; i < count; i++) {
                final String publicId = in.readUTF();
                final byte[] revision = readBytes(in, REVISION_BYTES);
                final byte[] payload = readBytes(in, in.readInt());
                records.put(publicId, new JournalRecord(publicId, revision, payload));
            }
            return new VaultSnapshot(vaultRevision, records);
        } catch (IOException | RuntimeException e) {
            // A truncated file, a bad length or a bad UTF sequence all end as UNAVAILABLE, while a
            // VaultException thrown above is rethrown as it is.
            if (e instanceof VaultException) {
                throw (VaultException) e;
            }
            throw new VaultException(ErrorCode.UNAVAILABLE);
        }
    }

    private static byte[] readBytes(final DataInputStream in, final int length) throws IOException {
        // Checks the length before allocating, so a corrupt length field cannot ask for an
        // oversized array.
        if (length < 0 || length > MAX_PAYLOAD) {
            throw new IOException("bad length");
        }
        final byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    /** A fresh random 32-byte revision, different from the previous one. */
    public byte[] newRevision(final byte[] previous) {
        final byte[] bytes = new byte[REVISION_BYTES];
        // With previous null, one draw is kept; otherwise draws repeat until they differ from
        // previous, so every change shows a new vault revision.
        do {
            random.nextBytes(bytes);
        } while (previous != null && Arrays.equals(bytes, previous));
        return bytes;
    }

    /** Writes the snapshot to the temporary file, then moves it over the vault file. */
    public void persist(final VaultSnapshot snapshot) {
        try {
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            final DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(FORMAT);
            out.write(snapshot.vaultRevision);
            out.writeInt(snapshot.records.size());
            for (final Object value : snapshot.records.values()) {
                final JournalRecord record = (JournalRecord) value;
                out.writeUTF(record.publicId);
                out.write(record.revision);
                out.writeInt(record.payload.length);
                out.write(record.payload);
            }
            out.flush();
            paths.directory.mkdirs();
            Files.write(paths.tempFile.toPath(), buffer.toByteArray());
            // The move replaces vault.bin in one step, so readers see the old file or the new one.
            // A file system that cannot move atomically throws an IOException, which becomes
            // UNAVAILABLE.
            Files.move(paths.tempFile.toPath(), paths.vault.toPath(),
                    StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new VaultException(ErrorCode.UNAVAILABLE);
        }
    }

    public void persistSnapshot(final VaultSnapshot snapshot) {
        persist(snapshot);
    }

    public static void requireValidId(final String publicId) {
        if (!JournalCodec.isPublicId(publicId)) {
            throw new VaultException(ErrorCode.INVALID_ARGUMENT);
        }
    }

    public static byte[] copyRevision(final byte[] revision) {
        // Rejects null and any length but 32, then copies, so later changes to the caller's array
        // do not alter the stored value.
        if (revision == null || revision.length != REVISION_BYTES) {
            throw new VaultException(ErrorCode.INVALID_ARGUMENT);
        }
        return Arrays.copyOf(revision, REVISION_BYTES);
    }

    /**
     * Copies both arrays, so a returned record shares nothing mutable with the snapshot.
     */
    public static JournalRecord toPublic(final JournalRecord record) {
        return new JournalRecord(record.publicId, Arrays.copyOf(record.revision, record.revision.length),
                Arrays.copyOf(record.payload, record.payload.length));
    }

    public static JournalRecord copyRecord(final JournalRecord record) {
        return toPublic(record);
    }

    public static JournalInventory inventoryOf(final VaultSnapshot snapshot) {
        final ArrayList ids = new ArrayList();
        for (final Object entry : snapshot.records.entrySet()) {
            ids.add(((Map.Entry) entry).getKey());
        }
        return new JournalInventory(Arrays.copyOf(snapshot.vaultRevision, snapshot.vaultRevision.length), ids);
    }
}
