// Stand-in for a CameraPipe stream key (as targets.TargetKey); only used as a type.
package targets;

public final class TargetKey {
}
