// Stand-in for the R8-merged static helpers under com.bumptech.glide.c_2: Play services Tasks.await (c) and
// Tasks.forResult (k), and Kotlin's Throwable.addSuppressed (b).
package com.bumptech.glide;

import java.util.concurrent.ExecutionException;

import tasks.Task;

public final class c_2 {
    public static void b(Throwable main, Throwable suppressed) {
        if (main != suppressed) {
            main.addSuppressed(suppressed);
        }
    }

    public static Object c(Task task) throws ExecutionException, InterruptedException {
        return task.await();
    }

    public static Task k(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }
}
