package c4;

import java.util.regex.Pattern;

/**
 * A regular expression.
 */
public final class d_2 {
    private final Pattern pattern;

    public d_2(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * True when the whole input matches.
     */
    public final boolean a(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
