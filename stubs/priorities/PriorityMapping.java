// Stand-in for com.google.android.datatransport.runtime.util.PriorityMapping (as priorities.PriorityMapping).
package priorities;

import codec.Priority;

public final class PriorityMapping {
    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
