// Stand-in for kotlin.text.Regex (renamed r7.h); see app.preview.h, which it extends.
package r7;

import java.util.regex.Pattern;

public class h extends app.preview.h {
    public h(String pattern) {
        super(pattern);
    }

    protected h(Pattern pattern) {
        super(pattern);
    }
}
