/*
 * Immutable value holder that pairs two size lists with three frame-rate limits; equals, hashCode
 * and toString all cover the same five fields, in the manner of a data class.
 */
package app.session;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BestSizesAndMaxFps {
    /**
     * Must be non-null, because hashCode calls hashCode on it directly, unlike the stream-use-case
     * list.
     */
    public final List bestSizes;
    /**
     * May be null; hashCode maps null to 0, and equals compares it through areEqual.
     */
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesAndMaxFps(final List bestSizes, final List bestSizesForStreamUseCase, final int maxFpsForBestSizes, final int maxFpsForStreamUseCase, final int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BestSizesAndMaxFps)) {
            return false;
        }
        final BestSizesAndMaxFps other = (BestSizesAndMaxFps)o;
        // areEqual accepts null on either side for the lists, while the three ints are compared by
        // value.
        return Intrinsics.areEqual(this.bestSizes, other.bestSizes) && Intrinsics.areEqual(this.bestSizesForStreamUseCase, other.bestSizesForStreamUseCase) && this.maxFpsForBestSizes == other.maxFpsForBestSizes && this.maxFpsForStreamUseCase == other.maxFpsForStreamUseCase && this.maxFpsForAllSizes == other.maxFpsForAllSizes;
    }

    @Override
    public final int hashCode() {
        final int bestSizesHash = this.bestSizes.hashCode();
        final List bestSizesForStreamUseCase = this.bestSizesForStreamUseCase;
        int streamUseCaseHash;
        // A null stream-use-case list adds 0 to the hash instead of throwing.
        if (bestSizesForStreamUseCase == null) {
            streamUseCaseHash = 0;
        }
        else {
            streamUseCaseHash = bestSizesForStreamUseCase.hashCode();
        }
        // Standard 31-multiplier fold in field order: with hashes 1 and 0 for the lists and fps
        // values 30, 60, 30, the result is ((((1·31+0)·31+30)·31+60)·31)+30 = 954241.
        return Integer.hashCode(this.maxFpsForAllSizes) + (((bestSizesHash * 31 + streamUseCaseHash) * 31 + Integer.hashCode(this.maxFpsForBestSizes)) * 31 + Integer.hashCode(this.maxFpsForStreamUseCase)) * 31;
    }

    @Override
    public final String toString() {
        return "BestSizesAndMaxFpsForConfigs(bestSizes=" + this.bestSizes + ", bestSizesForStreamUseCase=" + this.bestSizesForStreamUseCase + ", maxFpsForBestSizes=" + this.maxFpsForBestSizes + ", maxFpsForStreamUseCase=" + this.maxFpsForStreamUseCase + ", maxFpsForAllSizes=" + this.maxFpsForAllSizes + ")";
    }
}
