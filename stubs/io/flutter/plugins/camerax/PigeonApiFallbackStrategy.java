// Stand-in for the camera_android_camerax plugin's PigeonApiFallbackStrategy (io.flutter.plugins.camerax): builds a
// fallback strategy for a quality; an implementation answers with the host's CameraX object.
package io.flutter.plugins.camerax;

public abstract class PigeonApiFallbackStrategy {
    public final CameraXLibraryPigeonProxyApiRegistrar pigeonRegistrar;

    protected PigeonApiFallbackStrategy(CameraXLibraryPigeonProxyApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object higherQualityOrLowerThan(Object quality);

    public abstract Object higherQualityThan(Object quality);

    public abstract Object lowerQualityOrHigherThan(Object quality);

    public abstract Object lowerQualityThan(Object quality);
}
