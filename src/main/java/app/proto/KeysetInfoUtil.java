package app.proto;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;

/**
 * Tink's Util.getKeysetInfo: the KeysetInfo of a keyset, which describes its keys without their
 * key material.
 */
public abstract class KeysetInfoUtil {
    public static final int DEFAULT_INDEX = 0;

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Builds one KeysetInfo from keyset: its getPrimaryKeyId() value goes in first, then one
     * KeysetInfo.KeyInfo for each entry of getKeyList(), appended in list order. An empty key list
     * yields a message with only the primary key id.
     */
    public static KeysetInfo getKeysetInfo(Keyset keyset) {
        GeneratedMessageLite.Builder keysetInfo = KeysetInfo.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        keysetInfo.copyOnWrite();
        ((KeysetInfo) keysetInfo.instance).setPrimaryKeyId(primaryKeyId);
        // Every field write on either builder is preceded by its own copyOnWrite() call; a new
        // field should keep that pairing.
        for (Keyset.Key key : keyset.getKeyList()) {
            GeneratedMessageLite.Builder keyInfo = KeysetInfo.KeyInfo.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            keyInfo.copyOnWrite();
            ((KeysetInfo.KeyInfo) keyInfo.instance).setTypeUrl(typeUrl);
            KeyStatusType status = key.getStatus();
            keyInfo.copyOnWrite();
            ((KeysetInfo.KeyInfo) keyInfo.instance).setStatus(status);
            OutputPrefixType outputPrefixType = key.getOutputPrefixType();
            keyInfo.copyOnWrite();
            ((KeysetInfo.KeyInfo) keyInfo.instance).setOutputPrefixType(outputPrefixType);
            int keyId = key.getKeyId();
            keyInfo.copyOnWrite();
            ((KeysetInfo.KeyInfo) keyInfo.instance).setKeyId(keyId);
            KeysetInfo.KeyInfo builtKeyInfo = (KeysetInfo.KeyInfo) keyInfo.build();
            keysetInfo.copyOnWrite();
            ((KeysetInfo) keysetInfo.instance).addKeyInfo(builtKeyInfo);
        }
        return (KeysetInfo) keysetInfo.build();
    }
}
