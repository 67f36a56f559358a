// Stand-in for a CameraX device configuration type (pipeline.DeviceConfig); only used as a type.
package pipeline;

public final class DeviceConfig {
}
