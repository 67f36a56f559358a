// Stand-in for io.flutter.plugin.platform.PlatformPlugin: r is its platform channel under the renamed name.
package io.flutter.plugin.platform;

public final class PlatformPlugin {
    public final io.sentry.internal.debugmeta.b_2 r;

    public PlatformPlugin(io.sentry.internal.debugmeta.b_2 platformChannel) {
        this.r = platformChannel;
    }
}
