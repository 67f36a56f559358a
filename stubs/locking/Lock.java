// Stand-in for kotlinx.coroutines.sync.Mutex as named in the CameraPipe code (locking.Lock).
package locking;

import kotlinx.coroutines.sync.Mutex;

public interface Lock extends Mutex {
}
