// Stand-in for CameraX camera-pipe integration's app component (as component.CameraComponent): its lazy CameraPipe,
// camera coordinator and camera flow source.
package component;

public final class CameraComponent {
    public Object cameraPipeLazy;
    public Object cameraCoordinator;
    public Object cameraFlowSource;
}
