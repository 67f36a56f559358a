// Stand-in for kotlin.text.Regex(Pattern) as named in app/media/MediaHelper (text.CompiledRegex); an r7.h.
package text;

import java.util.regex.Pattern;

public final class CompiledRegex extends r7.h {
    public CompiledRegex(Pattern pattern) {
        super(pattern);
    }
}
