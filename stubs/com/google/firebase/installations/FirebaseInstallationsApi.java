// Stand-in for com.google.firebase.installations.FirebaseInstallationsApi.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstallationsApi {
    Task getId();
}
