// Stand-in for the function reference MatchResult::next as named in app/media/MediaHelper (text.NextMatch).
package text;

import kotlin.jvm.functions.Function1;

public final class NextMatch implements Function1<Object, Object> {
    public static final NextMatch INSTANCE = new NextMatch();

    private NextMatch() {
    }

    @Override
    public Object invoke(Object match) {
        return ((app.preview.RegexMatch) match).next();
    }
}
