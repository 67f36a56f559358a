// Stand-in for the photo_manager plugin's AssetEntity (as gallery.MediaFile): its content URI and signature key.
package gallery;

import android.net.Uri;

public final class MediaFile {
    public final Uri uri;
    public final Long signatureKey;

    public MediaFile(Uri uri, Long signatureKey) {
        this.uri = uri;
        this.signatureKey = signatureKey;
    }

    public Object source() {
        return uri;
    }
}
