// Stand-in for androidx.core.app.Person (androidx.core, an AAR; renamed r0.T_2): a = name, b = icon,
// c = uri, d = key, e = bot, f = important. Becomes a framework android.app.Person in a notification.
package r0;

import android.app.Person;
import androidx.core.graphics.drawable.IconCompat;

public class T_2 {
    public CharSequence a;
    public IconCompat b;
    public String c;
    public String d;
    public boolean e;
    public boolean f;

    Person toAndroidPerson() {
        return new Person.Builder().setName(a).setIcon(b == null ? null : b.toIcon()).setUri(c).setKey(d)
                .setBot(e).setImportant(f).build();
    }
}
