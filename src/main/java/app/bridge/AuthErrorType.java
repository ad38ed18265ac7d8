/*
 * The kinds of authorization failure; AUTHORIZE_FAILURE is the only one.
 */
package app.bridge;

public enum AuthErrorType {
    AUTHORIZE_FAILURE
}
