package app.dispatch;

import app.core.StackFrame;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class HandlerDispatcher implements Dispatcher {

	public final Handler handler;

	/**
	 * Creates a dispatcher that runs the frames in the main thread.
	 */
	public HandlerDispatcher() {

		Looper looper = Looper.getMainLooper();

		// From API 28, messages are asynchronous and so are not held back by sync barriers. Older
		// versions use a plain handler.
		handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
	}

	@Override
	public final void dispatch(StackFrame frame) {

		handler.post(frame);
	}
}
