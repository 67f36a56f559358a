// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Play services, as tasks.TokenFetcher).
package tasks;

public interface TokenFetcher {
    Task fetchToken(Object value);
}
