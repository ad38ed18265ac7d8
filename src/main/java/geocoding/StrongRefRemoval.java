/*
 * Holds the identifier, as used in InstanceRegistry, of the instance to release.
 */
package geocoding;

/**
 * A request to the Dart side to drop its strong reference to an instance.
 */
public final class StrongRefRemoval {
    public final long identifier;

    public StrongRefRemoval(long identifier) {
        this.identifier = identifier;
    }
}
