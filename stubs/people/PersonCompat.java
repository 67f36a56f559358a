// Stand-in for R8 API-28 outlines of android.app.Person.Builder (invented name people.PersonCompat).
package people;

import android.app.Person;
import android.graphics.drawable.Icon;

public final class PersonCompat {
    private PersonCompat() {
    }

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static Person.Builder setIcon(Person.Builder builder, Icon icon) {
        return builder.setIcon(icon);
    }
}
