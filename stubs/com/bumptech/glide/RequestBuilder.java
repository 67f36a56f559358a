// Stand-in for com.bumptech.glide.RequestBuilder for bitmaps: apply(options), load(model) (a Uri, File or path),
// signature(key), into(target, listener, executor). The load runs at once: an image is decoded with BitmapFactory; a video (by its MIME type, or anything BitmapFactory cannot read)
// gives the frame at the TARGET_FRAME option (µs) from MediaMetadataRetriever. The bitmap is scaled down to just
// cover the target size.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;
import java.util.concurrent.Executor;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Unlike Glide, no request runs on other threads, and nothing is cached in memory or on disk, so
 * the signature set below is stored but never read.
 */
public final class RequestBuilder<T> {
    private final Context context;
    private final RequestOptions options = new RequestOptions();
    private Object model;
    private ObjectKey signature;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> apply(RequestOptions requestOptions) {
        options.options.putAll(requestOptions.options);
        if (requestOptions.priority != null) {
            // The priority copied here is never used to order loads, unlike Glide's.
            options.priority = requestOptions.priority;
        }
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> signature(ObjectKey signature) {
        this.signature = signature;
        return this;
    }

    /**
     * The load runs on the calling thread before into returns, and only the result is handed to
     * the executor, unlike Glide, which loads on its own threads.
     */
    @SuppressWarnings("unchecked")
    public RequestFutureTarget<T> into(RequestFutureTarget<T> target, RequestFutureTarget<T> listener, Executor executor) {
        Bitmap bitmap;
        try {
            bitmap = load(target.width, target.height);
        } catch (Exception e) {
            executor.execute(() -> listener.onLoadFailed(e));
            return target;
        }
        executor.execute(() -> target.onResourceReady((T) bitmap));
        return target;
    }

    /**
     * Only a Uri, File or String model can load; any other model gives an IOException, unlike
     * Glide, which finds a loader for the model in its registry.
     */
    private Bitmap load(int width, int height) throws IOException {
        Uri uri = model instanceof Uri ? (Uri) model
                : model instanceof File ? Uri.fromFile((File) model)
                : model instanceof String ? Uri.parse((String) model) : null;
        if (uri == null) {
            throw new IOException("Cannot load " + model);
        }
        String type = mimeType(uri);
        Bitmap bitmap = null;
        if (type == null || !type.startsWith("video/")) {
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            bitmap = videoFrame(uri);
        }
        if (bitmap == null) {
            throw new IOException("Failed to load " + model);
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (width > 0 && height > 0 && scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    /** From the content resolver, else guessed from the file name. */
    private String mimeType(Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null && uri.getPath() != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(uri.getPath());
            }
        }
        return type;
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || uri.getScheme().equals("file")) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private Bitmap videoFrame(Uri uri) throws IOException {
        Object frame = options.options.get(VideoDecoder.TARGET_FRAME);
        long frameUs = frame instanceof Long ? (Long) frame : -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() == null || uri.getScheme().equals("file")) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            return frameUs < 0 ? retriever.getFrameAtTime()
                    : retriever.getFrameAtTime(frameUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            throw new IOException("Failed to read a frame of " + uri, e);
        } finally {
            retriever.release();
        }
    }
}
