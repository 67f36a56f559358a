/*
 * Accepts a JSON object given either as raw text starting with a brace or as URL-safe Base64 of
 * UTF-8 JSON, and returns null for every other input. The regex constant is the pre-check for the
 * encoded form. Any exception along the way is turned into a null result.
 */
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
    public static final Regex BASE64_URL_PATTERN = new Regex("^[A-Za-z0-9_-]+={0,2}$");

    // Parses a JSON object given either as plain text or as URL-safe Base64; returns null on any failure
    public static JSONObject parseObject(String text) {
        Object result;
        if (text == null) {
            return null;
        }
        try {
            int length = text.length();
            // Only inputs of 1 to 4096 characters are parsed. An empty or longer string gives
            // null.
            if (1 > length || length >= 4097) {
                return null;
            }
            CharSequence trimmed = "";
            int index = 0;
            // Finds the first non-whitespace character. All-whitespace input leaves trimmed empty,
            // so it takes the Base64 branch and fails the pattern.
            while (index < length) {
                if (!CharsKt.isWhitespace(text.charAt(index))) {
                    trimmed = text.subSequence(index, text.length());
                    break;
                }
                index++;
            }
            if (!StringsKt.startsWith(trimmed.toString(), "{", false)) {
                // The pattern is tested on the untrimmed text, so non-brace input with leading
                // whitespace gives null.
                if (!BASE64_URL_PATTERN.matches(text)) {
                    return null;
                }
                // Flag value 10 is URL_SAFE | NO_WRAP. The re-encode below adds NO_PADDING, giving
                // 11.
                byte[] decoded = Base64.decode(text, 10);
                // Re-encoding the decoded bytes and comparing the result with the input minus
                // trailing '=' rejects non-canonical encodings, such as stray bits in the last
                // character.
                if (!Intrinsics.areEqual(Base64.encodeToString(decoded, 11), StringsKt.trimEnd(text, '='))) {
                    return null;
                }
                // The strict charset decoder throws on malformed UTF-8 rather than replacing it,
                // and that exception ends in a null result.
                text = Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(decoded)).toString();
                Intrinsics.checkNotNull(text);
            }
            JSONTokener tokener = new JSONTokener(text);
            Object nextValue = tokener.nextValue();
            JSONObject json = nextValue instanceof JSONObject ? (JSONObject) nextValue : null;
            if (json == null) {
                return null;
            }
            // Trailing content after the object makes the input invalid
            if (tokener.nextClean() != 0) {
                json = null;
            }
            result = json;
        } catch (Throwable thrown) {
            // The caught exception becomes a Result failure, which the check below maps to null.
            result = kotlin.ResultKt.createFailure(thrown);
        }
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return (JSONObject) result;
    }
}
