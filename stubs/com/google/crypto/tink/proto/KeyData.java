// Stand-in for Tink's KeyData proto (com.google.crypto.tink.proto.KeyData; Tink is not on the class path):
// getTypeUrl().
package com.google.crypto.tink.proto;

public final class KeyData {
    public final String typeUrl;

    public KeyData(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}
