// Stand-in for a codec registry key (media.MimeEntry): MIME type, device index and audio MIME type; equal when all
// three are.
package media;

import java.util.Objects;

public final class MimeEntry {
    public final String mimeType;
    public final int device;
    public final String audioMimeType;

    public MimeEntry(String mimeType, int device, String audioMimeType) {
        this.mimeType = mimeType;
        this.device = device;
        this.audioMimeType = audioMimeType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MimeEntry)) {
            return false;
        }
        MimeEntry entry = (MimeEntry) other;
        return device == entry.device && Objects.equals(mimeType, entry.mimeType) && Objects.equals(audioMimeType, entry.audioMimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mimeType, device, audioMimeType);
    }
}
