// Stand-in for a listener node (AbstractFuture.Listener) of a ListenableFuture implementation's AtomicHelper (invented name u4.ListenerNode); only used
// as a parameter type by the abstract AtomicHelper methods in app/notifications/CardNotificationHelper.
package u4;

public class ListenerNode {
}
