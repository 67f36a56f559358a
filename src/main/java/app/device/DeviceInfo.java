/*
 * Holds a device's manufacturer and model as an immutable value whose equality, hash and text form
 * all come from those two fields.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final String manufacturer;
    public final String model;

    public DeviceInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        // Both fields must match for equality, with manufacturer checked first.
        if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, other.model);
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes, e.g. manufacturer "a" (97) and model "b" (98) give 97 * 31 + 98
        // = 3105.
        return this.model.hashCode() + (this.manufacturer.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DeviceInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ")";
    }
}
