// Stand-in for kotlin.collections.EmptySet as named in ChannelCallHandler2 (app.collections.EmptyValues.SET).
package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptyValues {
    public static final Set<String> SET = SetsKt.emptySet();

    private EmptyValues() {
    }
}
