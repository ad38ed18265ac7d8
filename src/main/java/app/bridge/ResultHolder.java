/*
 * Wraps one channel result in a final field, fixed at construction.
 */
package app.bridge;

/**
 * Holds the channel result that a pending check answers.
 */
public final class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
