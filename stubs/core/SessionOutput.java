// Stand-in for a CameraX session-processor output type (core.SessionOutput); only used as a type.
package core;

public final class SessionOutput {
}
