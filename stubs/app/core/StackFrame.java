// Stand-in for the Flutter embedding's task-queue work item (renamed app.core.StackFrame): a Runnable.
package app.core;

public interface StackFrame extends Runnable {
}
