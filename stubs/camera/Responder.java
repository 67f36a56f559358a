// Stand-in for a CameraX camera2 capture callback type (as camera.Responder); only used as a type.
package camera;

public interface Responder {
}
