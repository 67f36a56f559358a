package app.notificationpreview;

import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import text.TextValidator;

/**
 * The YouTube link card of a share plan: the link, its video id, the video's title and a JPEG
 * thumbnail, which Dart sends as base64 and the plan hands back as raw bytes.
 */
public final class ShareCardPayload {
    public static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    public final String sourceUrl;
    public final String videoId;
    public final String title;
    public final byte[] thumbnailJpeg;

    public ShareCardPayload(String sourceUrl, String videoId, String title, String thumbnailJpeg) {
        this.sourceUrl = sourceUrl;
        this.videoId = videoId;
        this.title = title;
        byte[] thumbnail;
        try {
            thumbnail = Base64.getDecoder().decode(thumbnailJpeg);
        } catch (IllegalArgumentException e) {
            // Not base64: an empty thumbnail, which matches() refuses.
            thumbnail = new byte[0];
        }
        this.thumbnailJpeg = thumbnail;
    }

    /**
     * Whether the card can go with the share text: its https link stands in the text and names its
     * 11-character video id, the title is valid text and the thumbnail is a JPEG (SOI to EOI).
     */
    public final boolean matches(String text) {
        int size = thumbnailJpeg.length;
        return text != null && sourceUrl.startsWith("https://") && text.contains(sourceUrl)
                && VIDEO_ID.matcher(videoId).matches() && sourceUrl.contains(videoId) && TextValidator.isValid(title)
                && size >= 4 && (thumbnailJpeg[0] & 255) == 255 && (thumbnailJpeg[1] & 255) == 216
                && (thumbnailJpeg[size - 2] & 255) == 255 && (thumbnailJpeg[size - 1] & 255) == 217;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareCardPayload other)) {
            return false;
        }
        return sourceUrl.equals(other.sourceUrl) && videoId.equals(other.videoId) && title.equals(other.title)
                && Arrays.equals(thumbnailJpeg, other.thumbnailJpeg);
    }

    @Override
    public final int hashCode() {
        return ((sourceUrl.hashCode() * 31 + videoId.hashCode()) * 31 + title.hashCode()) * 31
                + Arrays.hashCode(thumbnailJpeg);
    }
}
