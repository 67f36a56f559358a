// Stand-in for kotlinx.coroutines.CoroutineScope (renamed t7.z_2).
package t7;

import kotlinx.coroutines.CoroutineScope;

public interface z_2 extends CoroutineScope {
}
