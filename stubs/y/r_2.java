// Stand-in for CameraPipe's CameraMetadata (renamed y.r_2); z.Y_2 is the Camera2 form.
package y;

public interface r_2 {
}
