// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CameraX video names it (as futures.Completer).
package futures;

public class Completer extends FutureCompleter {
}
