// Stand-in for Tink's KeyStatusType proto enum (com.google.crypto.tink.proto.KeyStatusType; Tink is not on
// the class path).
package com.google.crypto.tink.proto;

public enum KeyStatusType {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED
}
