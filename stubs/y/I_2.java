// Stand-in for a CameraPipe type (renamed y.I_2); only used as a type.
package y;

public final class I_2 {
}
