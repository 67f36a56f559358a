/*
 * Accepts code points of 32 or more, except 127 and the Unicode line and paragraph separators.
 */
package app.notificationpreview;

import java.util.function.IntPredicate;

public final class PrintableCharPredicate implements IntPredicate {
    @Override
    public final boolean test(int c) {
        if (c >= 32 && c != 127 && c != 8232 && c != 8233) {
            return true;
        }
        return false;
    }

}
