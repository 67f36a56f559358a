// Stand-in for a state machine (unidentified library, as sync.StateMachine).
package sync;

public interface StateMachine {
    void handle(StateChange change);
}
