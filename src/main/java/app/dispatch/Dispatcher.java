package app.dispatch;

import app.core.StackFrame;

/**
 * Target that runs dispatched frames.
 */
public interface Dispatcher {
	/**
	 * Dispatches the given frame for execution.
	 */
	void dispatch(StackFrame frame);
}
