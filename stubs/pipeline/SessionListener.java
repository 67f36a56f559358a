// Stand-in for a CameraX session listener type (pipeline.SessionListener); only used as a type.
package pipeline;

public interface SessionListener {
}
