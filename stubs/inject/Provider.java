// Stand-in for javax.inject.Provider / com.google.firebase.inject.Provider (as inject.Provider).
package inject;

public interface Provider<T> {
    T get();
}
