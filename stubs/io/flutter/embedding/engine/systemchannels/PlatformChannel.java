// Stand-in for io.flutter.embedding.engine.systemchannels.PlatformChannel (app.runtime.TaskDispatcher reads it from
// the platform plugin): channel is its flutter/platform MethodChannel.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public final class PlatformChannel {
    public final MethodChannel channel;

    public PlatformChannel(DartExecutor dartExecutor) {
        this.channel = new MethodChannel(dartExecutor, "flutter/platform");
    }
}
