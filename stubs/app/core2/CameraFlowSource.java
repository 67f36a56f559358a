// Stand-in for CameraX camera-pipe integration's camera state flow source (as app.core2.CameraFlowSource); only used as a type.
package app.core2;

public interface CameraFlowSource {
}
