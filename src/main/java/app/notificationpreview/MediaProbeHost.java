package app.notificationpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The media probe channel's owner (probeAudio, read): the directories whose files may be probed (the app's cache and
 * files directories), the executor that does the work and the main-thread handler that replies.
 */
public final class MediaProbeHost {
    public final ArrayList roots = new ArrayList();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MediaProbeHost(Context context) {
        roots.add(context.getCacheDir());
        roots.add(context.getFilesDir());
    }

    /** Takes no more work: later calls answer unknown or frame_unavailable. */
    public void dispose() {
        executor.shutdown();
    }
}
