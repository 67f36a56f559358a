// Stand-in for the R8 lambda class (renamed L6.d_2) of firebase_core's FlutterFirebaseCorePlugin that answers the
// initialize-app task with the app's response; a lambda has no library name of its own.
package L6;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;

public final class d_2 implements Runnable {
    public final FlutterFirebaseCorePlugin plugin;
    public final FirebaseApp app;
    public final TaskCompletionSource source;

    public d_2(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource source) {
        this.plugin = plugin;
        this.app = app;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            app.checkNotDeleted();
            source.setResult(new GeneratedAndroidFirebaseCore.PigeonInitializeResponse(app.name, app.options));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
