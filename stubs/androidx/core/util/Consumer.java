// Stand-in for androidx.core.util.Consumer (androidx.core, an AAR).
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
