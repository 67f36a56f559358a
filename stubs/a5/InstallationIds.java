// Stand-in for com.google.firebase.installations.FirebaseInstallations (renamed a5.InstallationIds): holds the
// installation id the host gave it.
package a5;

public final class InstallationIds implements InstallationIdSource {
    public static final Object lock = new Object();

    public final String id;

    public InstallationIds(String id) {
        this.id = id;
    }

    @Override
    public tasks.Task getId() {
        return com.google.android.gms.tasks.Tasks.forResult(id);
    }
}
