// Stand-in for com.google.android.gms.tasks.Task (Play services): a result or an exception that arrives once.
package com.google.android.gms.tasks;

public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Completes the task once; later calls are ignored. Used by TaskCompletionSource and by Tasks. */
    public synchronized boolean complete(Object result, Exception exception) {
        if (complete) {
            return false;
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
        notifyAll();
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** Waits until complete; returns the result or throws the exception. */
    public synchronized Object await() throws InterruptedException, java.util.concurrent.ExecutionException {
        while (!complete) {
            wait();
        }
        if (exception != null) {
            throw new java.util.concurrent.ExecutionException(exception);
        }
        return result;
    }
}
