// Stand-in for androidx.core.app.Person under the invented name r0.Participant (the same class as r0.T_2
// under other names). Becomes, and is read back from, a framework android.app.Person.
package r0;

import android.app.Person;
import androidx.core.graphics.drawable.IconCompat;

public class Participant {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    Person toAndroidPerson() {
        return new Person.Builder().setName(name).setIcon(icon == null ? null : icon.toIcon()).setUri(uri)
                .setKey(key).setBot(bot).setImportant(important).build();
    }

    static Participant fromAndroidPerson(Person person) {
        if (person == null) {
            return null;
        }
        Participant participant = new Participant();
        participant.name = person.getName();
        participant.icon = person.getIcon() == null ? null : IconCompat.createFromIcon(person.getIcon());
        participant.uri = person.getUri();
        participant.key = person.getKey();
        participant.bot = person.isBot();
        participant.important = person.isImportant();
        return participant;
    }
}
