/*
 * Lets a callback complete a future later; CompletableFuture ignores every resolve after the
 * first.
 */
package pending;

import java.util.concurrent.CompletableFuture;

/**
 * A call whose value arrives later.
 */
public final class PendingCall extends CompletableFuture<Object> {
    public void resolve(Object value) {
        complete(value);
    }
}
