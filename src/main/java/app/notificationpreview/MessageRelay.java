package app.notificationpreview;

import kotlin.Unit;

import io.flutter.embedding.engine.systemchannels.SystemChannel;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import com.evnotro.lets_app.MainActivity;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a message map to the Flutter side; kind decides how the channel is reached and what is
 * returned.
 */
public final class MessageRelay implements Function1 {

    public final int kind;

    public final MainActivity activity;

    public MessageRelay(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;

        MainActivity activity = this.activity;

        Map<String, Object> message = (Map) value;

        // Kind 0 returns whether the message reached a channel, so a caller can tell a missing engine
        // from a send.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(
                        message,
                        "message");
                FlutterEngine engine = activity.flutterEngine;
                boolean delivered = false;
                if (engine != null) {
                    SystemChannel systemChannel = engine.getSystemChannel();
                    // Like the other kind, each step is checked; a missing system channel or message channel is not a send.
                    BasicMessageChannel<Object> channel = systemChannel != null ? systemChannel.channel : null;
                    if (channel != null) {
                        channel.send(message, null);
                        delivered = true;
                    }
                }
                return delivered;
            }
            default: {
                Intrinsics.checkNotNullParameter(
                        message,
                        "message");
                FlutterEngine engine = activity.delegate.flutterEngine;
                if (engine != null) {
                    SystemChannel systemChannel =
                            engine.getSystemChannel();
                    if (systemChannel != null) {
                        BasicMessageChannel<Object> channel = systemChannel.channel;
                        if (channel != null) {
                            channel.send(message, null);
                        }
                    }
                }
                // The other kind ignores delivery and returns Unit.INSTANCE whether or not anything was
                // sent.
                return Unit.INSTANCE;
            }
        }
    }
}
