// Stand-in for com.google.android.datatransport.runtime.util.PriorityMapping.
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
