// Stand-in for kotlin.text.MatchResult (kotlin's MatcherMatchResult, renamed r7.f_2): a() = groupValues.
package r7;

import java.util.regex.Matcher;

public final class f_2 extends app.preview.RegexMatch {
    public f_2(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }

    /** groupValues */
    public e a() {
        return new e(matcher);
    }
}
