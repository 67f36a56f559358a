// Stand-in for the R8 lambda io.flutter.plugin.platform.d_2 (PlatformPlugin's system-UI visibility listener;
// app.runtime.TaskDispatcher kind 7 is its body): b is the PlatformPlugin it belongs to.
package io.flutter.plugin.platform;

public final class d_2 {
    public final PlatformPlugin b;

    public d_2(PlatformPlugin plugin) {
        this.b = plugin;
    }
}
