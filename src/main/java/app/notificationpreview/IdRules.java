package app.notificationpreview;

import java.util.Set;

import kotlin.text.Regex;

public abstract class IdRules {
    public static final Set ALLOWED_KINDS = X6.i_2.t0(new String[]{"post", "user", "circles", "story"});
    /**
     * Positive decimal ids of 1 to 19 digits: 42 matches, while 0 and 042 do not.
     */
    public static final Regex ID_PATTERN = new Regex("^[1-9][0-9]{0,18}$");
}
