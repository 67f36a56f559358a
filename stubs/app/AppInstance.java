// Stand-in for com.google.firebase.FirebaseApp as the messaging code names it (app.AppInstance): a named app that can be deleted.
package app;

public class AppInstance {
    public final String name;
    public boolean deleted;

    public AppInstance(String name) {
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
