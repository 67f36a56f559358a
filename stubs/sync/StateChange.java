// Stand-in for a state-machine input (unidentified library, as sync.StateChange); only used as a type.
package sync;

public interface StateChange {
}
