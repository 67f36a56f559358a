// Stand-in for com.google.firebase.components.DependencyCycleException (renamed O4.DependencyCycleException).
package O4;

public final class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}
