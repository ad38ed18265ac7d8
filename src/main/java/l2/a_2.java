package l2;

import java.io.Closeable;

public final class a_2 {
    /**
     * Closes the resource after cause was thrown; a failure to close is added to cause.
     */
    public static void g(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * Compares two characters, ignoring case when ignoreCase is true.
     */
    public static boolean q(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        return ignoreCase && (Character.toUpperCase(first) == Character.toUpperCase(second)
                || Character.toLowerCase(first) == Character.toLowerCase(second));
    }
}
