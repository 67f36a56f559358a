// Stand-in for androidx.media3.common.Effect, the type of a video effect.
package androidx.media3.common;

public interface Effect {
}
