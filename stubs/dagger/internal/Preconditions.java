// Stand-in for dagger.internal.Preconditions (Dagger, not on the class path): checkNotNullFromComponent.
package dagger.internal;

public final class Preconditions {
    public static <T> T checkNotNullFromComponent(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return reference;
    }
}
