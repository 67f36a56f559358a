// Stand-in for kotlinx.coroutines.selects.SelectInstance as named in the CameraPipe code (locking.LockSelect); a
// parameter type only.
package locking;

public interface LockSelect {
}
