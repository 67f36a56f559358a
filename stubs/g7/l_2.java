// Stand-in for kotlin.io.FilesKt (renamed g7.l_2): I = relativeTo(File, File); hands on to kotlin-stdlib.
package g7;

import java.io.File;

import kotlin.io.FilesKt;

public final class l_2 {
    private l_2() {
    }

    public static File I(File file, File base) {
        return FilesKt.relativeTo(file, base);
    }
}
