/*
 * Immutable value describing one stack frame by seven nullable attributes: file, function, line,
 * column, in-app flag, address and image. Equality and hashing cover all seven fields, so two
 * frames match only when every attribute matches, with null equal only to null.
 */
package app.notificationpreview;

import java.util.Objects;

public final class FrameSignature {
    public final String filename;
    public final String function;
    /**
     * Boxed so that a missing line or column stays distinct from 0.
     */
    public final Integer line;
    public final Integer column;
    /**
     * Three states: true, false, or unknown when null.
     */
    public final Boolean inApp;
    public final String address;
    public final String image;

    public FrameSignature(
            String filename,
            String function,
            Integer line,
            Integer column,
            Boolean inApp,
            String address,
            String image) {
        this.filename = filename;
        this.function = function;
        this.line = line;
        this.column = column;
        this.inApp = inApp;
        this.address = address;
        this.image = image;
    }

    @Override
    public final String toString() {
        return "FrameSignature(filename="
                + this.filename
                + ", function="
                + this.function
                + ", line="
                + this.line
                + ", column="
                + this.column
                + ", inApp="
                + this.inApp
                + ", address="
                + this.address
                + ", image="
                + this.image
                + ")";
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0, and fields are folded in a fixed order, so the same values give
        // the same hash as required by equals.
        int result = 0;
        result = result * 31 + (this.filename == null ? 0 : this.filename.hashCode());
        result = result * 31 + (this.function == null ? 0 : this.function.hashCode());
        result = result * 31 + (this.line == null ? 0 : this.line.hashCode());
        result = result * 31 + (this.column == null ? 0 : this.column.hashCode());
        result = result * 31 + (this.inApp == null ? 0 : this.inApp.hashCode());
        result = result * 31 + (this.address == null ? 0 : this.address.hashCode());
        return result * 31 + (this.image == null ? 0 : this.image.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameSignature)) {
            return false;
        }

        FrameSignature other = (FrameSignature) obj;
        // Objects.equals treats two null fields as equal and a null against a value as different.
        if (!Objects.equals(this.filename, other.filename)) {
            return false;
        }
        if (!Objects.equals(this.function, other.function)) {
            return false;
        }
        if (!Objects.equals(this.line, other.line)) {
            return false;
        }
        if (!Objects.equals(this.column, other.column)) {
            return false;
        }
        if (!Objects.equals(this.inApp, other.inApp)) {
            return false;
        }
        if (!Objects.equals(this.address, other.address)) {
            return false;
        }
        if (!Objects.equals(this.image, other.image)) {
            return false;
        }

        return true;
    }
}
