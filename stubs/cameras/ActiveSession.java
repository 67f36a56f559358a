// Stand-in for CameraPipe's active capture session (as cameras.ActiveSession); only used as a type.
package cameras;

public interface ActiveSession {
}
