// Stand-in for Media3 MdtaMetadataEntry (renamed X0.b_2): key, value bytes, locale indicator, type indicator (23 = float32).
package X0;

public final class b_2 {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public b_2(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
    }
}
