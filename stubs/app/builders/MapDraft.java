// Stand-in for kotlin.collections.builders.MapBuilder as named in IncomingSharePlan (app.builders.MapDraft).
package app.builders;

import java.util.LinkedHashMap;

public final class MapDraft extends LinkedHashMap<Object, Object> {
    public MapDraft() {
    }
}
