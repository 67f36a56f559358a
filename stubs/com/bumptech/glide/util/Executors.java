// Stand-in for com.bumptech.glide.util.Executors: directExecutor() runs on the calling thread.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }

    public static Executor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
