package app.notifications;

import android.util.Base64;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class JsonParser {
    /**
     * URL-safe alphabet with at most two trailing '=' pad characters.
     */
    public static final Regex BASE64_URL_PATTERN = new Regex("^[A-Za-z0-9_-]+={0,2}$");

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
                if (!CharsKt.isWhitespace(str.charAt(index))) {
                    trimmed = str.subSequence(index, str.length());
                    break;
                }
                index++;
            }
            if (!StringsKt.startsWith(trimmed.toString(), "{", false)) {
                if (!BASE64_URL_PATTERN.matches(str)) {
                    return null;
                }
                // Flags 10 are URL_SAFE|NO_WRAP; 11 adds NO_PADDING. The re-encoded form must
                // match the input, so non-canonical encodings are rejected.
                byte[] decoded = Base64.decode(str, 10);
                if (!Intrinsics.areEqual(Base64.encodeToString(decoded, 11), StringsKt.trimEnd(str, '='))) {
                    return null;
                }
                // A decoder from newDecoder throws on malformed bytes instead of substituting
                // them.
                str = Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(decoded)).toString();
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
