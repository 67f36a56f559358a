package allerix;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public abstract class VideoFrames {
    /**
     * timeUs is in microseconds; option 3 is OPTION_CLOSEST, and the frame is scaled to fit 640 by 640.
     */
    public static Bitmap getScaledFrame(MediaMetadataRetriever retriever, long timeUs) {
        return retriever.getScaledFrameAtTime(timeUs, 3, 640, 640);
    }
}
