// Stand-in for androidx.core.app.Person (androidx.core, an AAR), with the fields that R8's inlined Builder sets:
// mName, mIcon, mUri, mKey, mIsBot, mIsImportant. Becomes, and is read back from, a framework android.app.Person.
package androidx.core.app;

import androidx.core.graphics.drawable.IconCompat;

public class Person {
    public CharSequence mName;
    public IconCompat mIcon;
    public String mUri;
    public String mKey;
    public boolean mIsBot;
    public boolean mIsImportant;

    public android.app.Person toAndroidPerson() {
        return new android.app.Person.Builder().setName(mName).setIcon(mIcon == null ? null : mIcon.toIcon()).setUri(mUri)
                .setKey(mKey).setBot(mIsBot).setImportant(mIsImportant).build();
    }

    public static Person fromAndroidPerson(android.app.Person person) {
        if (person == null) {
            return null;
        }
        Person compat = new Person();
        compat.mName = person.getName();
        compat.mIcon = person.getIcon() == null ? null : IconCompat.createFromIcon(person.getIcon());
        compat.mUri = person.getUri();
        compat.mKey = person.getKey();
        compat.mIsBot = person.isBot();
        compat.mIsImportant = person.isImportant();
        return compat;
    }
}
