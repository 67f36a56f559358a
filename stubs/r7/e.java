// Stand-in for the groupValues list of kotlin.text.MatchResult (renamed r7.e): group i's text, "" when it did not
// take part in the match.
package r7;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class e extends AbstractList<String> {
    private final Matcher matcher;

    public e(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group != null ? group : "";
    }
}
