// Stand-in for Tink's KeyStatusType proto enum (renamed I4.Z_2).
package I4;

public enum Z_2 {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED
}
