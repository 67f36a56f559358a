// Stand-in for io.flutter.embedding.engine.systemchannels.PlatformChannel under the renamed name
// io.sentry.internal.debugmeta.b_2 (app.runtime.TaskDispatcher reads it from the platform plugin): o is its
// flutter/platform MethodChannel.
package io.sentry.internal.debugmeta;

import io.flutter.plugin.common.MethodChannel;

public final class b_2 {
    public final MethodChannel o;

    public b_2(io.flutter.plugin.common.BinaryMessenger messenger) {
        this.o = new MethodChannel(messenger, "flutter/platform");
    }
}
