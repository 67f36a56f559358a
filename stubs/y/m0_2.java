// Stand-in for a CameraPipe type (renamed y.m0_2); only used as a type.
package y;

public final class m0_2 {
}
