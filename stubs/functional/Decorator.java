// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (as functional.Decorator): attaches a completer, returns a tag.
package functional;

public interface Decorator {
    Object configureEncoder(futures.Completer completer);
}
