/*
 * Wraps a ViewportInfo built from a size, a crop rectangle and a rotation in degrees. Equality,
 * hashing and the string form all delegate to it, so two specs compare equal exactly when their
 * ViewportInfo values do.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

public final class ViewportSpec {
    public final ViewportInfo delegate;

    public ViewportSpec(Size size, Rect rect, int rotationDegrees) {
        this.delegate = new ViewportInfo(size, rect, rotationDegrees);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ViewportSpec && delegate.equals(((ViewportSpec) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
