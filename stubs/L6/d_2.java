// Stand-in for firebase_core's initialize-app completion task (renamed L6.d_2): answers the task with the app's response.
package L6;

public final class d_2 implements Runnable {
    public final e plugin;
    public final L4.g_2 app;
    public final o4.j_2 source;

    public d_2(e plugin, L4.g_2 app, o4.j_2 source) {
        this.plugin = plugin;
        this.app = app;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            app.checkNotDeleted();
            source.b(new h(app.name, app.options));
        } catch (Exception e) {
            source.a(e);
        }
    }
}
