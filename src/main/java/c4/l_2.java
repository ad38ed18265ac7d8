package c4;

public final class l_2 {
    /**
     * The decimal number in text, or null when it is not one.
     */
    public static Long R(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
