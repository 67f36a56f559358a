// Stand-in for androidx.window.layout.adapter.WindowBackend (androidx.window, an AAR): register / unregister a
// layout callback.
package androidx.window.layout.adapter;

import android.content.Context;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public interface WindowBackend {
    void registerLayoutChangeCallback(Context context, Executor executor, Consumer callback);

    void unregisterLayoutChangeCallback(Consumer callback);
}
