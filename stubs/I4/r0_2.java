// Stand-in for Tink's OutputPrefixType proto enum (renamed I4.r0_2).
package I4;

public enum r0_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
