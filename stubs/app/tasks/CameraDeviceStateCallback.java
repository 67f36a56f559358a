// Stand-in for the type CameraX's CameraFactoryProvider.createCameraPipe casts the device state callback of its shared
// interop callbacks to (a CameraDevice.StateCallback whose real class is not known; as
// app.tasks.CameraDeviceStateCallback); only used as a type.
package app.tasks;

public interface CameraDeviceStateCallback {
}
