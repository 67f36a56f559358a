// Stand-in for androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory: its platform (Camera2) and Play
// Services providers.
package androidx.camera.featurecombinationquery;

public final class CameraDeviceSetupCompatFactory {
    public CameraDeviceSetupCompatProvider mCamera2Provider;
    public CameraDeviceSetupCompatProvider mPlayServicesProvider;
}
