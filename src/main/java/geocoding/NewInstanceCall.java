/*
 * Holds one final reference to the instance, fixed at construction.
 */
package geocoding;

/**
 * A request to the Dart side to create its proxy of an instance.
 */
public final class NewInstanceCall {
    public final Object instance;

    public NewInstanceCall(Object instance) {
        this.instance = instance;
    }
}
