// Stand-in for io.flutter.plugin.platform.PlatformPlugin: platformChannel is its platform channel.
// SystemUiVisibilityListener stands for the anonymous View.OnSystemUiVisibilityChangeListener it installs on the
// decor view (no Flutter name; app.runtime.TaskDispatcher kind 7 is the body it posts): platformPlugin is the
// PlatformPlugin it belongs to.
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public final class PlatformPlugin {
    public final PlatformChannel platformChannel;

    public PlatformPlugin(PlatformChannel platformChannel) {
        this.platformChannel = platformChannel;
    }

    public static final class SystemUiVisibilityListener {
        public final PlatformPlugin platformPlugin;

        public SystemUiVisibilityListener(PlatformPlugin platformPlugin) {
            this.platformPlugin = platformPlugin;
        }
    }
}
