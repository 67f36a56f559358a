package allerix;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 creates a record from payload; any other kind deletes one, with payload holding the
 * required record revision.
 */
public final class ClaimOrDeleteTask implements Function0 {
    public final int kind;
    public final String id;
    public final AlleRixVault vault;
    public final byte[] payload;

    public ClaimOrDeleteTask(AlleRixVault vault, String str, byte[] bArr, int i) {
        this.kind = i;
        this.vault = vault;
        this.id = str;
        this.payload = bArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String id = this.id;
                AlleRixVault.requireValidId(id);
                byte[] bArr = this.payload;
                JournalRecordResult journalRecordResult = null;
                // Payload must be 1 to 16384 bytes, else INVALID_ARGUMENT; it is copied so later
                // changes to the caller's array do not reach the stored record.
                if (bArr.length != 0 && bArr.length <= 16384) {
                    byte[] payloadCopy = Arrays.copyOf(bArr, bArr.length);
                    AlleRixVault alleRixVault = this.vault;
                    VaultSnapshot content = alleRixVault.loadOrInitialize();
                    TreeMap treeMap = content.records;
                    JournalRecord it = (JournalRecord) treeMap.get(id);
                    // Repeating a create with the same bytes returns "current" without a write,
                    // even at 256 records, because this check precedes the limit; different bytes
                    // conflict.
                    if (it != null) {
                        if (!MessageDigest.isEqual(it.payload, payloadCopy)) {
                            throw new VaultException(ErrorCode.CONFLICT);
                        }
                        journalRecordResult = new JournalRecordResult("current", AlleRixVault.toPublic(it));
                    } else if (treeMap.size() >= 256) {
                        throw new VaultException(ErrorCode.CAPACITY_EXCEEDED);
                    } else {
                        // The record gets its own random revision, and the vault revision is
                        // renewed as well.
                        JournalRecord created = new JournalRecord(id, alleRixVault.newRandomBytes(null), payloadCopy);
                        treeMap.put(id, created);
                        content.vaultRevision = alleRixVault.newRandomBytes(content.vaultRevision);
                        alleRixVault.persist(content);
                        journalRecordResult = new JournalRecordResult("created", AlleRixVault.toPublic(created));
                    }
                    return journalRecordResult;
                }
                throw new VaultException(ErrorCode.INVALID_ARGUMENT);
            default:
                String id2 = this.id;
                AlleRixVault.requireValidId(id2);
                byte[] requiredRevision = AlleRixVault.copyKey32(this.payload);
                AlleRixVault alleRixVault2 = this.vault;
                VaultSnapshot content2 = alleRixVault2.loadOrInitialize();
                TreeMap treeMap2 = content2.records;
                JournalRecord it2 = (JournalRecord) treeMap2.get(id2);
                // An absent id returns "missing" whatever revision was given.
                if (it2 == null) {
                    return "missing";
                }
                // Deletion checks the record's revision, not the vault revision.
                if (!MessageDigest.isEqual(it2.revision, requiredRevision)) {
                    throw new VaultException(ErrorCode.CONFLICT);
                }
                treeMap2.remove(id2);
                content2.vaultRevision = alleRixVault2.newRandomBytes(content2.vaultRevision);
                alleRixVault2.persist(content2);
                return "deleted";
        }
    }
}
