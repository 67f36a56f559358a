// Stand-in for com.google.firebase.FirebaseOptions as firebase_core builds it (renamed L4.j_2).
package L4;

public final class j_2 extends AppOptions {
    public j_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String projectId) {
        super(applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket, projectId);
    }
}
