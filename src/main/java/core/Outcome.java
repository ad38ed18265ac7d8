/*
 * Wraps any value; a value that is a Failure marks the call as failed, and failure() unwraps its
 * throwable. InstanceErrors reads it to decide whether to log.
 */
package core;

/**
 * The result of a call: a value, or a Failure.
 */
public final class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Outcome wrap(Object value) {
        return new Outcome(value);
    }

    /**
     * The throwable of a failed outcome, else null.
     */
    public Throwable failure() {
        // Any other value, including null, counts as success and gives null.
        return value instanceof Failure ? ((Failure) value).error : null;
    }

    public static final class Failure {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
