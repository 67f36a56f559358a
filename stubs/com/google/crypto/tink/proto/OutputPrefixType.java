// Stand-in for Tink's OutputPrefixType proto enum (com.google.crypto.tink.proto.OutputPrefixType; Tink is not
// on the class path).
package com.google.crypto.tink.proto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
