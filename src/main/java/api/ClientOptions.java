package api;

/**
 * Options that a sign-in client is built with.
 */
public interface ClientOptions {
}
