package app.notificationpreview;

import kotlin.collections.ArraysKt;

import java.util.Set;

import kotlin.text.Regex;

public abstract class IdRules {
    public static final Set ALLOWED_KINDS = ArraysKt.toSet(new String[]{"post", "user", "circles", "story"});
    /**
     * Positive decimal ids of 1 to 19 digits: 42 matches, while 0 and 042 do not.
     */
    public static final Regex ID_PATTERN = new Regex("^[1-9][0-9]{0,18}$");
}
