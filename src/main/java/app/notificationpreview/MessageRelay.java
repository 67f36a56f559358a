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
 * Forwards a message map to the Flutter side; kind decides how the sink is reached and what is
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

        // Kind 0 returns whether the message reached a sink, so a caller can tell a missing host
        // from a send.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(
                        message,
                        "message");
                FlutterEngine host = activity.flutterHost;
                boolean delivered = false;
                if (host != null) {
                    SystemChannel session = host.getSystemChannel();
                    // Like the other kind, each step is checked; a missing session or sink is not a send.
                    BasicMessageChannel<Object> sink = session != null ? session.channel : null;
                    if (sink != null) {
                        sink.send(message, null);
                        delivered = true;
                    }
                }
                return delivered;
            }
            default: {
                Intrinsics.checkNotNullParameter(
                        message,
                        "message");
                FlutterEngine host = activity.delegate.flutterEngine;
                if (host != null) {
                    SystemChannel session =
                            host.getSystemChannel();
                    if (session != null) {
                        BasicMessageChannel<Object> sink = session.channel;
                        if (sink != null) {
                            sink.send(message, null);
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
