// Stand-in for androidx.window.extensions.core.util.function.Consumer (window extensions core API, provided by the device).
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T value);
}
