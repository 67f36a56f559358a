// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter (concurrent-futures, not on the class path): its
// Completer, which completes its future, and its Resolver, which attaches a completer and returns a tag.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static final class Completer<T> {
        final CompletableFuture<Object> future = new CompletableFuture<>();

        Completer() {
        }

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }

        public boolean setCancelled() {
            return future.cancel(true);
        }
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }
}
