/*
 * Builds channel replies: a one-element list around a value, or an Outcome.Failure around an
 * error.
 */
package results;

import core.Outcome;

import java.util.Collections;
import java.util.List;

public final class ResultKit {
    /**
     * A channel reply that carries one value.
     */
    public static List<Object> single(Object value) {
        // The list is immutable and may hold null.
        return Collections.singletonList(value);
    }

    public static Object failure(Throwable error) {
        return new Outcome.Failure(error);
    }
}
