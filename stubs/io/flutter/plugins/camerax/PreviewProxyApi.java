// Stand-in for the camera_android_camerax plugin's PreviewProxyApi (io.flutter.plugins.camerax.PreviewProxyApi), as
// app.events.EventCallback's camera surface-provider branch casts it (only null-checked).
package io.flutter.plugins.camerax;

public final class PreviewProxyApi {
}
