// Stand-in for androidx.media3.container.MdtaMetadataEntry: key, value bytes, locale indicator, type indicator
// (23 = TYPE_INDICATOR_FLOAT32).
package androidx.media3.container;

import androidx.media3.common.Metadata;

/**
 * Entries compare by identity here, while Media3's equals compares the key, the value and both
 * indicators.
 */
public final class MdtaMetadataEntry implements Metadata.Entry {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
    }
}
