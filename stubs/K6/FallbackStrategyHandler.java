// Stand-in for the camera_android_camerax plugin's FallbackStrategy channel handlers, lambdas of
// PigeonApiFallbackStrategy's setUpMessageHandlers (renamed K6.FallbackStrategyHandler):
// kind 0 higherQualityOrLowerThan, 1 higherQualityThan, 2 lowerQualityOrHigherThan, 3 lowerQualityThan. The message is
// [identifier, quality]; the new strategy is kept under the identifier; the reply is [null] or [code, message, details].
package K6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;

public final class FallbackStrategyHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final io.flutter.plugins.camerax.PigeonApiFallbackStrategy api;
    public final int kind;

    public FallbackStrategyHandler(io.flutter.plugins.camerax.PigeonApiFallbackStrategy api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped = new ArrayList<>();
        try {
            long identifier = ((Number) args.get(0)).longValue();
            Object quality = args.get(1);
            Object strategy;
            switch (kind) {
                case 0:
                    strategy = api.higherQualityOrLowerThan(quality);
                    break;
                case 1:
                    strategy = api.higherQualityThan(quality);
                    break;
                case 2:
                    strategy = api.lowerQualityOrHigherThan(quality);
                    break;
                default:
                    strategy = api.lowerQualityThan(quality);
                    break;
            }
            api.pigeonRegistrar.instances.put(identifier, strategy);
            wrapped.add(null);
        } catch (Throwable error) {
            wrapped = Arrays.asList(error.getClass().getSimpleName(), error.toString(), android.util.Log.getStackTraceString(error));
        }
        reply.reply(wrapped);
    }
}
