// Stand-in for the owner of a waiter list of a ListenableFuture implementation's AtomicHelper (invented name u4.WaiterOwner); only used
// as a parameter type by the abstract AtomicHelper methods in app/notifications/CardNotificationHelper.
package u4;

public class WaiterOwner {
}
