// Stand-in for a waiter node (AbstractFuture.Waiter) of a ListenableFuture implementation's AtomicHelper (invented name u4.WaiterNode); only used
// as a parameter type by the abstract AtomicHelper methods in app/notifications/CardNotificationHelper.
package u4;

public class WaiterNode {
}
