// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Play services).
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result);
}
