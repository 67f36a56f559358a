// Stand-in for Media3 Transformer.Builder (renamed transform.TransformerBuilder): the looper the transformer runs and
// reports on (the current one, or the main one), its listeners, the output MIME types and the encoder factory.
// build() gives the transformer (tasks.PendingTask, which is a transform.VideoTransformer).
package transform;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import encoding.EncoderFactory;
import tasks.PendingTask;
import util.ListenerList;

public final class TransformerBuilder {
    public final Context context;
    public Looper looper;
    public ListenerList listeners;
    public String videoMimeType;
    public String audioMimeType;
    public EncoderFactory encoderFactory;

    public TransformerBuilder(Context context) {
        this.context = context;
        this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.listeners = new ListenerList(new CopyOnWriteArraySet(), looper, looper.getThread(), null, null, true);
    }

    public PendingTask build() {
        return new PendingTask(this);
    }
}
