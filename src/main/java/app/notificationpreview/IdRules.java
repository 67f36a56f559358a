package app.notificationpreview;

import kotlin.collections.ArraysKt;

import java.util.Set;

public abstract class IdRules {
    public static final Set ALLOWED_KINDS = ArraysKt.toSet(new String[]{"post", "user", "circles", "story"});
    /**
     * Positive decimal ids of 1 to 19 digits: 42 matches, while 0 and 042 do not.
     */
    public static final r7.h ID_PATTERN = new r7.h("^[1-9][0-9]{0,18}$");
}
