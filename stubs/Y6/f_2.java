// Stand-in for kotlin.collections.builders.MapBuilder (renamed Y6.f_2), as made by X6.w_2.M (createMapBuilder).
package Y6;

import java.util.LinkedHashMap;

public final class f_2 extends LinkedHashMap<Object, Object> {
    public f_2() {
    }
}
