// Stand-in for R8 API outlines of android.content.pm.ShortcutInfo.Builder (invented name
// compat.ShortcutCompat): setLongLived(true) (API 30) and setPersons (API 29).
package compat;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class ShortcutCompat {
    private ShortcutCompat() {
    }

    public static ShortcutInfo.Builder markLongLived(ShortcutInfo.Builder builder) {
        return builder.setLongLived(true);
    }

    public static ShortcutInfo.Builder setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        return builder.setPersons(persons);
    }
}
