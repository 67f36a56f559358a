// Stand-in for com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener (Play services, renamed U3.ConnectionFailedListener).
package U3;

public interface ConnectionFailedListener {
}
