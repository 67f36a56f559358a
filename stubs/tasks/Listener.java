// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services, as tasks.Listener).
package tasks;

public interface Listener {
    void onResolutionFailure(Exception exception);
}
