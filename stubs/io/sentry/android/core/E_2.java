// Stand-in for a CameraX camera2-interop holder that R8 put under io.sentry.android.core.E_2 and SwitchCallable reads
// as o and p. (R8 merged Media3's SynchronousMediaCodecAdapter into it too; that part is
// androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter now.)
package io.sentry.android.core;

public final class E_2 {
    public final Object o;
    public final Object p;

    public E_2(Object o, Object p) {
        this.o = o;
        this.p = p;
    }
}
