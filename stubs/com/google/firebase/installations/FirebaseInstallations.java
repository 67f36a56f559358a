// Stand-in for com.google.firebase.installations.FirebaseInstallations: holds the installation id the host gave it.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public final class FirebaseInstallations implements FirebaseInstallationsApi {
    public static final Object lockGenerateFid = new Object();

    public final String cachedFid;

    public FirebaseInstallations(String cachedFid) {
        this.cachedFid = cachedFid;
    }

    @Override
    public Task getId() {
        return com.google.android.gms.tasks.Tasks.forResult(cachedFid);
    }
}
