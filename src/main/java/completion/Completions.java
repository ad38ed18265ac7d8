/*
 * Ends an AuthFlow exceptionally, so whoever waits on the flow receives the AuthError.
 */
package completion;

import app.bridge.AuthError;
import app.bridge.AuthFlow;

public final class Completions {
    /**
     * Ends the flow with the error.
     */
    public static void fail(AuthFlow flow, AuthError error) {
        flow.completeExceptionally(error);
    }
}
