package app.proto;

import I4.Z_2;
import I4.f0_2;
import I4.g0_2;
import I4.j0_2;
import I4.k0_2;
import I4.r0_2;

import com.google.crypto.tink.shaded.protobuf.x_2;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Keep the two-file order: the mapper classes come before the notification preview classes they
 * sit beside.
 */
public abstract class StackTraceMapper {
    public static final int DEFAULT_INDEX = 0;

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Builds one k0_2 from trace: its B() value goes in first, then one j0_2 for each entry of
     * A(), appended in list order. An empty frame list yields a message with only the trace value.
     */
    public static k0_2 toProto(g0_2 trace) {
        x_2 proto = k0_2.z();
        int traceValue = trace.B();
        proto.e();
        k0_2.w((k0_2) proto.o, traceValue);
        // Every field write on either builder is preceded by its own e() call; a new field should
        // keep that pairing.
        for (f0_2 frame : (List<f0_2>) trace.A()) {
            x_2 nativeFrame = j0_2.B();
            String label = frame.A().B();
            nativeFrame.e();
            j0_2.w((j0_2) nativeFrame.o, label);
            Z_2 status = frame.D();
            nativeFrame.e();
            j0_2.y((j0_2) nativeFrame.o, status);
            r0_2 kind = frame.C();
            nativeFrame.e();
            j0_2.x((j0_2) nativeFrame.o, kind);
            int frameValue = frame.B();
            nativeFrame.e();
            j0_2.z((j0_2) nativeFrame.o, frameValue);
            j0_2 builtFrame = (j0_2) nativeFrame.b();
            proto.e();
            k0_2.x((k0_2) proto.o, builtFrame);
        }
        return (k0_2) proto.b();
    }
}
