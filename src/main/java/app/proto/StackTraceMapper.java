package app.proto;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;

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
     * Builds one KeysetInfo from trace: its getPrimaryKeyId() value goes in first, then one
     * KeysetInfo.KeyInfo for each entry of getKeyList(), appended in list order. An empty frame list
     * yields a message with only the trace value.
     */
    public static KeysetInfo toProto(Keyset trace) {
        GeneratedMessageLite.Builder proto = KeysetInfo.newBuilder();
        int traceValue = trace.getPrimaryKeyId();
        proto.copyOnWrite();
        ((KeysetInfo) proto.instance).setPrimaryKeyId(traceValue);
        // Every field write on either builder is preceded by its own copyOnWrite() call; a new
        // field should keep that pairing.
        for (Keyset.Key frame : trace.getKeyList()) {
            GeneratedMessageLite.Builder nativeFrame = KeysetInfo.KeyInfo.newBuilder();
            String label = frame.getKeyData().getTypeUrl();
            nativeFrame.copyOnWrite();
            ((KeysetInfo.KeyInfo) nativeFrame.instance).setTypeUrl(label);
            KeyStatusType status = frame.getStatus();
            nativeFrame.copyOnWrite();
            ((KeysetInfo.KeyInfo) nativeFrame.instance).setStatus(status);
            OutputPrefixType kind = frame.getOutputPrefixType();
            nativeFrame.copyOnWrite();
            ((KeysetInfo.KeyInfo) nativeFrame.instance).setOutputPrefixType(kind);
            int frameValue = frame.getKeyId();
            nativeFrame.copyOnWrite();
            ((KeysetInfo.KeyInfo) nativeFrame.instance).setKeyId(frameValue);
            KeysetInfo.KeyInfo builtFrame = (KeysetInfo.KeyInfo) nativeFrame.build();
            proto.copyOnWrite();
            ((KeysetInfo) proto.instance).addKeyInfo(builtFrame);
        }
        return (KeysetInfo) proto.build();
    }
}
