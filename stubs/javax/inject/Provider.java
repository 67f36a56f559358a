// Stand-in for javax.inject.Provider (Dagger's and datatransport's provider type; javax.inject is not on the main
// class path).
package javax.inject;

public interface Provider<T> {
    T get();
}
