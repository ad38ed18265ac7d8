/*
 * A callback that gets the credential result as a plain Object.
 */
package credentials;

/**
 * Receives the credential that a sign-in returned.
 */
public interface CredentialResultHandler {
    void onResult(Object result);
}
