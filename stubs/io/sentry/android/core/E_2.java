// Stand-in for a class R8 merged under io.sentry.android.core.E_2: Media3's SynchronousMediaCodecAdapter
// (o = the started MediaCodec, p = its LoudnessCodecController, events.Callback) and a CameraX camera2-interop
// holder that SwitchCallable reads as o and p.
package io.sentry.android.core;

import app.media.CodecSession;

public final class E_2 implements CodecSession {
    public final Object o;
    public final Object p;

    public E_2(Object o, Object p) {
        this.o = o;
        this.p = p;
    }
}
