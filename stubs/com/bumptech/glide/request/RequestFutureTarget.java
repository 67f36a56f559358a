// Stand-in for com.bumptech.glide.request.RequestFutureTarget: the wanted size, and get() waits for the
// loaded resource (an ExecutionException carries a failed load).
package com.bumptech.glide.request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Unlike Glide's, this target has no cancel and no timed get, so get() waits until a callback
 * arrives.
 */
public final class RequestFutureTarget<R> {
    public final int width;
    public final int height;
    private final CountDownLatch done = new CountDownLatch(1);
    private R resource;
    private Exception failure;

    public RequestFutureTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onResourceReady(R resource) {
        this.resource = resource;
        done.countDown();
    }

    public void onLoadFailed(Exception failure) {
        this.failure = failure;
        done.countDown();
    }

    public R get() throws InterruptedException, ExecutionException {
        done.await();
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return resource;
    }
}
