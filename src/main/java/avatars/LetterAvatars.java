/*
 * Draws a placeholder avatar: the name's first character in white, centred on a circle whose
 * colour comes from a fixed palette indexed by the trimmed name's hash, so a given name always
 * gets the same colour.
 */
package avatars;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

/**
 * Letter avatars for people and conversations without a picture.
 */
public final class LetterAvatars {
    private static final int[] COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFFFFA726, 0xFF42A5F5, 0xFF66BB6A, 0xFF8D6E63};

    private LetterAvatars() {
    }

    /** A 128×128 circle coloured by the name, with the name's first letter; "?" for no name. */
    public static Bitmap createPlaceholderBitmap(Context context, String name) {
        String trimmed = name == null ? "" : name.trim();
        // codePointAt keeps a surrogate pair whole, and Locale.ROOT makes uppercasing independent
        // of the device locale.
        String letter = trimmed.isEmpty() ? "?" : new String(Character.toChars(trimmed.codePointAt(0))).toUpperCase(Locale.ROOT);
        int size = 128;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // floorMod keeps the index in 0..7 even for a negative hash; a null or blank name hashes
        // "" and takes the first colour.
        paint.setColor(COLORS[Math.floorMod(trimmed.hashCode(), COLORS.length)]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.5f);
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyph: ascent −47 and descent 12 put the baseline at 64 + 17.5 = 81.5.
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
