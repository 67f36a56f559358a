// Stand-in for com.google.firebase.installations.FirebaseInstallationsApi (renamed a5.InstallationIdSource).
package a5;

public interface InstallationIdSource {
    tasks.Task getId();
}
