// Stand-in for androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory (as featurequery.DeviceSetupFactory).
package featurequery;

public final class DeviceSetupFactory {
    public DeviceSetupCompat platformImpl;
    public DeviceSetupCompat playServicesImpl;
}
