// Stand-in for androidx.media3.extractor.text.ttml.TtmlStyle: chain(style) = inherit every property of the other
// style; the styles chained onto this one are kept in order.
package androidx.media3.extractor.text.ttml;

import java.util.ArrayList;
import java.util.List;

public final class TtmlStyle {
    public final List<TtmlStyle> chained = new ArrayList<>();

    public TtmlStyle() {
    }

    public TtmlStyle chain(TtmlStyle ancestor) {
        if (ancestor != null) {
            chained.add(ancestor);
        }
        return this;
    }
}
