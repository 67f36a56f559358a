// Stand-in for a placeholder of one URI (tracks.XLayoutToTbInstant; the name is the renamer's): the entry ids it stands for.
package tracks;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class XLayoutToTbInstant {
    public final Object owner;
    public final Uri uri;
    public final Set<Object> ids = new LinkedHashSet<>();

    public XLayoutToTbInstant(Object owner, Uri uri, Object id) {
        this.owner = owner;
        this.uri = uri;
        this.ids.add(id);
    }
}
