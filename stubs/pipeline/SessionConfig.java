// Stand-in for a CameraX session configuration type (pipeline.SessionConfig); only used as a type.
package pipeline;

public final class SessionConfig {
}
