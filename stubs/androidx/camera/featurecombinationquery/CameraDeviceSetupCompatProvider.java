// Stand-in for androidx.camera.featurecombinationquery.CameraDeviceSetupCompatProvider; only used as a type.
package androidx.camera.featurecombinationquery;

public interface CameraDeviceSetupCompatProvider {
}
