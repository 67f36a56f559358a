// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (as futures.FutureCompleter): completes its future.
package futures;

import java.util.concurrent.CompletableFuture;

public class FutureCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }
}
