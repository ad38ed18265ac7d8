/*
 * An unchecked error carrying a code, message and details for the Dart side; the message is kept
 * both as the exception message and as errorMessage.
 */
package geocoding;

/**
 * An error with the code, message and details that the Dart side receives.
 */
public final class GeocodingError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final String details;

    public GeocodingError(String code, String message, String details) {
        super(message);
        this.code = code;
        this.errorMessage = message;
        this.details = details;
    }
}
