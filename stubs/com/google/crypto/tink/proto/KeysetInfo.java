// Stand-in for Tink's KeysetInfo proto (com.google.crypto.tink.proto.KeysetInfo; Tink is not on the class
// path): newBuilder(), and the message's own setters that its Builder calls after copyOnWrite()
// (setPrimaryKeyId, addKeyInfo); likewise for its KeysetInfo.KeyInfo.
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class KeysetInfo {
    public int primaryKeyId;
    public final List<KeyInfo> keyInfo = new ArrayList<>();

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeysetInfo());
    }

    public void setPrimaryKeyId(int value) {
        this.primaryKeyId = value;
    }

    public void addKeyInfo(KeyInfo value) {
        this.keyInfo.add(value);
    }

    /** Tink's KeysetInfo.KeyInfo proto: type URL, output prefix type, status and key id. */
    public static final class KeyInfo {
        public String typeUrl;
        public OutputPrefixType outputPrefixType;
        public KeyStatusType status;
        public int keyId;

        public static GeneratedMessageLite.Builder newBuilder() {
            return new GeneratedMessageLite.Builder(new KeyInfo());
        }

        public void setTypeUrl(String value) {
            this.typeUrl = value;
        }

        public void setOutputPrefixType(OutputPrefixType value) {
            this.outputPrefixType = value;
        }

        public void setStatus(KeyStatusType value) {
            this.status = value;
        }

        public void setKeyId(int value) {
            this.keyId = value;
        }
    }
}
