// Stand-in for Media3 DataSpec (datasource.Sample): the URI to open.
package datasource;

import android.net.Uri;

public final class Sample {
    public final Uri uri;

    public Sample(Uri uri) {
        this.uri = uri;
    }
}
