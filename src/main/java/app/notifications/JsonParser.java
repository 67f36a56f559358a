package app.notifications;

import android.util.Base64;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonParser {
    /**
     * URL-safe alphabet with at most two trailing '=' pad characters.
     */
    public static final r7.h BASE64_URL_PATTERN = new r7.h("^[A-Za-z0-9_-]+={0,2}$");

    // Parses a JSON object given either as plain text or as URL-safe Base64; returns null on any failure
    public static JSONObject parseObject(String str) {
        Object result;
        if (str == null) {
            return null;
        }
        try {
            int length = str.length();
            // Empty input and input over 4096 chars are rejected before any parsing.
            if (1 > length || length >= 4097) {
                return null;
            }
            CharSequence trimmed = "";
            int index = 0;
            // Leading characters are skipped to see whether the object starts with '{'. Anything
            // else is treated as Base64.
            while (index < length) {
                if (!B.k_2.v(str.charAt(index))) {
                    trimmed = str.subSequence(index, str.length());
                    break;
                }
                index++;
            }
            if (!r7.r_2.S(trimmed.toString(), "{", false)) {
                if (!BASE64_URL_PATTERN.a(str)) {
                    return null;
                }
                // Flags 10 are URL_SAFE|NO_WRAP; 11 adds NO_PADDING. The re-encoded form must
                // match the input, so non-canonical encodings are rejected.
                byte[] decoded = Base64.decode(str, 10);
                if (!Intrinsics.areEqual(Base64.encodeToString(decoded, 11), r7.j_2.r0(str, '='))) {
                    return null;
                }
                // A decoder from newDecoder throws on malformed bytes instead of substituting
                // them.
                str = r7.a_2.a.newDecoder().decode(ByteBuffer.wrap(decoded)).toString();
                Intrinsics.checkNotNull(str);
            }
            JSONTokener jSONTokener = new JSONTokener(str);
            Object nextValue = jSONTokener.nextValue();
            // A top-level array or scalar is not accepted.
            JSONObject jSONObject = nextValue instanceof JSONObject ? (JSONObject) nextValue : null;
            if (jSONObject == null) {
                return null;
            }
            // Trailing content after the object makes the input invalid
            if (jSONTokener.nextClean() != 0) {
                jSONObject = null;
            }
            result = jSONObject;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return (JSONObject) result;
    }
}
