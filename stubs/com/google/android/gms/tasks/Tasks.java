// Stand-in for com.google.android.gms.tasks.Tasks (Play services): await(task) waits for the task and returns its
// result or throws, forResult(result) makes a task completed with result.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static Object await(Task task) throws ExecutionException, InterruptedException {
        return task.await();
    }

    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }
}
