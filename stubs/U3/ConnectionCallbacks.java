// Stand-in for com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks (Play services, renamed U3.ConnectionCallbacks).
package U3;

public interface ConnectionCallbacks {
}
