// Stand-in for the Flutter embedding's task-queue work item (renamed app.core2.StackFrame): a Runnable.
package app.core2;

public interface StackFrame extends Runnable {
}
