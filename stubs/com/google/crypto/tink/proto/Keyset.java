// Stand-in for Tink's Keyset proto (com.google.crypto.tink.proto.Keyset; Tink is not on the class path):
// getKeyList(), getPrimaryKeyId(), and its Keyset.Key.
package com.google.crypto.tink.proto;

import java.util.List;

public final class Keyset {
    public final int primaryKeyId;
    public final List<Key> keys;

    public Keyset(int primaryKeyId, List<Key> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }

    public List<Key> getKeyList() {
        return keys;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    /** Tink's Keyset.Key proto: key data, key id, output prefix type and status. */
    public static final class Key {
        public final KeyData data;
        public final int keyId;
        public final OutputPrefixType outputPrefixType;
        public final KeyStatusType status;

        public Key(KeyData data, int keyId, OutputPrefixType outputPrefixType, KeyStatusType status) {
            this.data = data;
            this.keyId = keyId;
            this.outputPrefixType = outputPrefixType;
            this.status = status;
        }

        public KeyData getKeyData() {
            return data;
        }

        public int getKeyId() {
            return keyId;
        }

        public OutputPrefixType getOutputPrefixType() {
            return outputPrefixType;
        }

        public KeyStatusType getStatus() {
            return status;
        }
    }
}
