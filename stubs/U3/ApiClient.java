// Stand-in for com.google.android.gms.common.api.Api.Client (Play services, renamed U3.ApiClient); only used as a type.
package U3;

public interface ApiClient {
}
