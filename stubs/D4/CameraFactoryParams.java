// Stand-in for Play services' ClientSettings (renamed D4.CameraFactoryParams); only used as a parameter type of
// CardNotificationHelper.buildClientCompat/buildClient, which nothing calls.
package D4;

public final class CameraFactoryParams {
}
