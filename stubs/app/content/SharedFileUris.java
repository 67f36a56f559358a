// Stand-in for androidx.core.content.FileProvider.getUriForFile under the invented name
// app.content.SharedFileUris; hands on to the FileProvider stand-in.
package app.content;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

public final class SharedFileUris {
    private SharedFileUris() {
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
