/*
 * An exception that carries its kind as an AuthErrorType and any extra details beside its message;
 * Completions.fail ends an AuthFlow with it.
 */
package app.bridge;

/**
 * Why an authorization failed.
 */
public final class AuthError extends Exception {
    public final AuthErrorType type;
    public final Object details;

    public AuthError(AuthErrorType type, String message, Object details) {
        super(message);
        this.type = type;
        this.details = details;
    }
}
