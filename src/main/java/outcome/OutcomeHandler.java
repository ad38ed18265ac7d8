/*
 * A callback that takes any outcome as an Object; nothing constrains its type.
 */
package outcome;

public interface OutcomeHandler {
    void handle(Object outcome);
}
