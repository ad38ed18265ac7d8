/*
 * Maps location error codes to a name and a sentence, and joins any values into one string.
 */
package support;

/**
 * The codes and descriptions of the errors that the location callbacks report.
 */
public final class StatusText {
    public static String errorCode(int code) {
        // Only code 3 has its own text; every other code, including 0 and negatives, falls to the
        // unknown error.
        switch (code) {
            case 3:
                return "LOCATION_SETTINGS_CHECK_FAILED";
            default:
                return "UNKNOWN_ERROR";
        }
    }

    public static String errorDescription(int code) {
        switch (code) {
            case 3:
                return "The location settings could not be checked.";
            default:
                return "An unknown error occurred.";
        }
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // Each part goes through StringBuilder.append(Object), so a null part adds the text null
        // and no parts give an empty string.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
