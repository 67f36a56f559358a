// Stand-in for the camera_android_camerax plugin's LiveData channel handlers, lambdas of PigeonApiLiveData's
// setUpMessageHandlers (as proxy.LiveDataMessageHandler):
// kind 0 observe, 1 removeObservers, 2 getValue. The message is the argument list; the reply is [result] or
// [error code, message, details], as Pigeon replies.
package proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;

public final class LiveDataMessageHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final io.flutter.plugins.camerax.PigeonApiLiveData api;
    public final int kind;

    public LiveDataMessageHandler(io.flutter.plugins.camerax.PigeonApiLiveData api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped = new ArrayList<>();
        try {
            switch (kind) {
                case 0:
                    api.observe(args.get(0), args.get(1));
                    wrapped.add(null);
                    break;
                case 1:
                    api.removeObservers(args.get(0));
                    wrapped.add(null);
                    break;
                default:
                    wrapped.add(api.getValue(args.get(0)));
                    break;
            }
        } catch (Throwable error) {
            wrapped = Arrays.asList(error.getClass().getSimpleName(), error.toString(), android.util.Log.getStackTraceString(error));
        }
        reply.reply(wrapped);
    }
}
