// Stand-in for kotlinx.coroutines.CoroutineScope as named in the CameraPipe code (jobs.Scope).
package jobs;

import kotlinx.coroutines.CoroutineScope;

public interface Scope extends CoroutineScope {
}
