// Stand-in for CameraX's viewport value (renamed app.core.ViewportInfo): a size, a rect and a rotation, compared as a value.
package app.core;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class ViewportInfo {
    public final Size size;
    public final Rect rect;
    public final int rotationDegrees;

    public ViewportInfo(Size size, Rect rect, int rotationDegrees) {
        this.size = size;
        this.rect = rect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewportInfo)) {
            return false;
        }
        ViewportInfo that = (ViewportInfo) other;
        return Objects.equals(size, that.size) && Objects.equals(rect, that.rect) && rotationDegrees == that.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, rect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ViewportInfo{size=" + size + ", rect=" + rect + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
