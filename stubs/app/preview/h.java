// Stand-in for kotlin.text.Regex (renamed app.preview.h, the root of the renamed Regex names r7.h, IdPattern and
// text.CompiledRegex): n = nativePattern, a = matches. Hands on to kotlin-stdlib's Regex.
package app.preview;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public class h {
    public final Pattern n;
    private final Regex regex;

    public h(String pattern) {
        this(new Regex(pattern));
    }

    public h(Pattern pattern) {
        this(new Regex(pattern));
    }

    private h(Regex regex) {
        this.regex = regex;
        this.n = regex.toPattern();
    }

    /** matches */
    public final boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
