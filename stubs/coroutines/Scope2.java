// Stand-in for kotlinx.coroutines.CoroutineScope as named in app/core/VariantHolder (coroutines.Scope2). It also is
// each other renamed CoroutineScope name (jobs.Scope, scopes.Scope2, t7.z_2), so a scope made here passes for any.
package coroutines;

public interface Scope2 extends jobs.Scope, scopes.Scope2, t7.z_2 {
}
