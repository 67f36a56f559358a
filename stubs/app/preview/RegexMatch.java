// Stand-in for kotlin.text.MatchResult (kotlin's MatcherMatchResult) as named in app/media/MediaHelper
// (app.preview.RegexMatch): matcher, getRange() and next(). r7.f_2 extends it.
package app.preview;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

public class RegexMatch {
    public final Matcher matcher;
    private final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** range of the match: start until end */
    public final IntRange getRange() {
        return new IntRange(matcher.start(), matcher.end() - 1);
    }

    /** the next match in the same input, or null */
    public final r7.f_2 next() {
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(input);
        return nextMatcher.find(nextIndex) ? new r7.f_2(nextMatcher, input) : null;
    }
}
