/*
 * Applies one guarded change to an AlleRixVault when invoked, chosen by kind: 0 claims id with a
 * payload, and any other value deletes the record stored under id. Both paths validate the id,
 * load the snapshot with loadOrInitialize and look the id up in its records map. A change edits
 * the map, then gives the vault a new revision derived from the old one, and only then persists.
 * Every check that throws VaultException runs before persist is called.
 */
package allerix;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

public final class ClaimOrDeleteTask implements Function0 {
    public final int kind;
    public final String id;
    public final AlleRixVault vault;
    /**
     * For kind 0 this is the record content to store; for any other kind it is the revision the
     * stored record must carry, passed through copyRevision.
     */
    public final byte[] payload;

    public ClaimOrDeleteTask(AlleRixVault vault, String id, byte[] payload, int kind) {
        this.kind = kind;
        this.vault = vault;
        this.id = id;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String id = this.id;
                AlleRixVault.requireValidId(id);
                byte[] payload = this.payload;
                JournalRecordResult result = null;
                // Empty payloads and payloads over MAX_PAYLOAD both end in INVALID_ARGUMENT; the
                // id was checked first, so an invalid id is reported before a bad payload.
                if (payload.length != 0 && payload.length <= AlleRixVault.MAX_PAYLOAD) {
                    byte[] payloadCopy = Arrays.copyOf(payload, payload.length);
                    AlleRixVault vault = this.vault;
                    VaultSnapshot content = vault.loadOrInitialize();
                    TreeMap records = content.records;
                    JournalRecord existing = (JournalRecord) records.get(id);
                    if (existing != null) {
                        // Claiming again with identical bytes returns "current" without writing
                        // anything; any difference in bytes or length is CONFLICT.
                        if (!MessageDigest.isEqual(existing.payload, payloadCopy)) {
                            throw new VaultException(ErrorCode.CONFLICT);
                        }
                        result = new JournalRecordResult("current", AlleRixVault.toPublic(existing));
                    } else if (records.size() >= AlleRixVault.MAX_RECORDS) {
                        throw new VaultException(ErrorCode.CAPACITY_EXCEEDED);
                    } else {
                        // The new record gets a fresh revision from newRevision(null), while the
                        // vault revision is derived from its previous value; both are set before
                        // persist.
                        JournalRecord created = new JournalRecord(id, vault.newRevision(null), payloadCopy);
                        records.put(id, created);
                        content.vaultRevision = vault.newRevision(content.vaultRevision);
                        vault.persist(content);
                        result = new JournalRecordResult("created", AlleRixVault.toPublic(created));
                    }
                    return result;
                }
                throw new VaultException(ErrorCode.INVALID_ARGUMENT);
            }
            default: {
                String id = this.id;
                AlleRixVault.requireValidId(id);
                byte[] requiredRevision = AlleRixVault.copyRevision(this.payload);
                AlleRixVault vault = this.vault;
                VaultSnapshot content = vault.loadOrInitialize();
                TreeMap records = content.records;
                JournalRecord existing = (JournalRecord) records.get(id);
                // Deleting an absent id returns "missing" without checking the revision or
                // persisting.
                if (existing == null) {
                    return "missing";
                }
                if (!MessageDigest.isEqual(existing.revision, requiredRevision)) {
                    throw new VaultException(ErrorCode.CONFLICT);
                }
                records.remove(id);
                content.vaultRevision = vault.newRevision(content.vaultRevision);
                vault.persist(content);
                return "deleted";
            }
        }
    }
}
