// Stand-in for the future (AbstractFuture) of a ListenableFuture implementation's AtomicHelper (invented name u4.FutureState); only used
// as a parameter type by the abstract AtomicHelper methods in app/notifications/CardNotificationHelper.
package u4;

public class FutureState {
}
