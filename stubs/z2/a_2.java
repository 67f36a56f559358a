// Stand-in for androidx.window.layout.adapter.WindowBackend (renamed z2.a_2): register / unregister a layout callback.
package z2;

import android.content.Context;

public interface a_2 {
    void a(Context context, n2.b_2 executor, K6.H_2 callback);

    void b(K6.H_2 callback);
}
