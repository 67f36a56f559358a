/*
 * Queues each dispatched frame in a shared concurrent queue and hands the executor a new
 * OwnerRunnable for every dispatch; the running flag starts false.
 */
package app.dispatch;

import app.core.StackFrame;
import app.tasks.OwnerRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorDispatcher implements Dispatcher {

	public final ExecutorService executor;

	public final ConcurrentLinkedQueue queue;

	public final AtomicBoolean running;

	public ExecutorDispatcher(ExecutorService executor) {

		this.executor = executor;

		this.queue = new ConcurrentLinkedQueue();

		this.running = new AtomicBoolean(false);
	}

	@Override
	public final void dispatch(StackFrame frame) {

		// The frame is queued before the task is submitted, so it is already there whenever that
		// task starts.
		queue.add(frame);

		executor.execute(new OwnerRunnable(this, 21));
	}
}
