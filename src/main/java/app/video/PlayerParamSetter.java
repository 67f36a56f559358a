package app.video;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * kind selects the setting: 0 wraps value in T0.P_2 and passes it to j0, every other kind takes
 * the volume path below.
 */
public final class PlayerParamSetter implements Function1 {
    public final int kind;
    public final double value;

    public PlayerParamSetter(double value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a VideoPlayer whose exoPlayer is a b1.C_2; anything else
                // fails the cast.
                VideoPlayer holder = (VideoPlayer) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                ((b1.C_2) holder.exoPlayer).j0(new T0.P_2((float) this.value));
                return Unit.INSTANCE;
            default:
                VideoPlayer volumeHolder = (VideoPlayer) obj;
                Intrinsics.checkNotNullParameter(volumeHolder, "it");
                // volume is clamped to [0, 1]
                ((b1.C_2) volumeHolder.exoPlayer).o0((float) Math.max(0.0d, Math.min(1.0d, this.value)));
                return Unit.INSTANCE;
        }
    }
}
