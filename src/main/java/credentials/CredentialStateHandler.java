/*
 * A callback that gets the outcome of a credential state change as an Object.
 */
package credentials;

/**
 * Receives the outcome of a credential state change, such as clearing it.
 */
public interface CredentialStateHandler {
    void onState(Object state);
}
