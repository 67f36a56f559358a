// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons as named in the CameraPipe code
// (suspension.SuspendMarker): COROUTINE_SUSPENDED is the marker a suspending call returns when it suspended.
package suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
