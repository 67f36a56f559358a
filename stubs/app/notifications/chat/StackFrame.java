// Stand-in for an unidentified library type (renamed app.notifications.chat.StackFrame) that SuspendInvokeLambda
// refreshes; nothing in the app creates one.
package app.notifications.chat;

public interface StackFrame {
    void refresh();
}
