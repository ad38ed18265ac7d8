package c4;

public final class e_2 {
    /**
     * The index of the last character, -1 when empty.
     */
    public static int X(CharSequence text) {
        return text.length() - 1;
    }
}
