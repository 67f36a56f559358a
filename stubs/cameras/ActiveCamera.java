// Stand-in for CameraPipe's active camera (as cameras.ActiveCamera); only used as a type.
package cameras;

public interface ActiveCamera {
}
