// Stand-in for androidx.core.content.FileProvider.getUriForFile (androidx.core; static moved to t0.e.d by
// R8); hands on to the FileProvider stand-in.
package t0;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

public final class e {
    private e() {
    }

    /** getUriForFile(context, authority, file). */
    public static Uri d(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
