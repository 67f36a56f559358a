// Stand-in for kotlinx.coroutines.CoroutineScope as named in app/sync and app/probe (scopes.Scope2).
package scopes;

import kotlinx.coroutines.CoroutineScope;

public interface Scope2 extends CoroutineScope {
}
