/*
 * Bundles four File locations into one value whose equality, hash and text cover every field in
 * declaration order.
 */
package allerix;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * The directory and the lock, temporary and vault files of one vault, compared as a value.
 */
public final class VaultPaths {

    public final File directory;
    public final File lock;
    public final File tempFile;
    public final File vault;

    public VaultPaths(final File directory, final File lock, final File tempFile, final File vault) {
        this.directory = directory;
        this.lock = lock;
        this.tempFile = tempFile;
        this.vault = vault;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultPaths)) {
            return false;
        }
        final VaultPaths that = (VaultPaths) other;
        // File.equals compares abstract pathnames, not resolved files, so the same file reached
        // through differently spelled paths makes two VaultPaths unequal.
        if (!Intrinsics.areEqual(directory, that.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(lock, that.lock)) {
            return false;
        }
        if (!Intrinsics.areEqual(tempFile, that.tempFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(vault, that.vault)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // All four files must be non-null here, since each hashCode is called directly.
        int result = directory.hashCode();
        result = result * 31 + lock.hashCode();
        result = result * 31 + tempFile.hashCode();
        result = result * 31 + vault.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The temporary file is printed under the label "marker", so log output shows marker=
        // rather than tempFile=.
        return "VaultPaths(directory=" + directory + ", lock=" + lock + ", marker=" + tempFile + ", vault=" + vault + ")";
    }
}
