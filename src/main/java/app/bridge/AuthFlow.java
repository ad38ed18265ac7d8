package app.bridge;

import java.util.concurrent.CompletableFuture;

/**
 * A running authorization; whoever waits on it gets its result or its AuthError.
 */
public final class AuthFlow extends CompletableFuture<Object> {
}
