/*
 * Maps identifiers to objects under the registry's own lock, so calls from different threads see
 * one order. Once clear runs the map is empty and checkState throws instance-manager-cleared from
 * then on; nothing resets the flag.
 */
package geocoding;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the instances that the Dart side created, by their identifiers.
 */
public final class InstanceRegistry {
    private final Map<Long, Object> instances = new HashMap<>();
    private boolean cleared;

    /**
     * Refuses once the registry has been cleared.
     */
    public synchronized void checkState() {
        if (cleared) {
            throw new GeocodingError("instance-manager-cleared", "The instance manager has been cleared.", null);
        }
    }

    /**
     * Refuses an identifier that is already in use.
     */
    public synchronized void addInstance(long identifier, Object instance) {
        // A duplicate identifier throws identifier-in-use and leaves the existing instance in
        // place.
        if (instances.containsKey(identifier)) {
            throw new GeocodingError("identifier-in-use", "Identifier " + identifier + " is already in use.", null);
        }
        instances.put(identifier, instance);
    }

    public synchronized Object getInstance(long identifier) {
        // An unknown identifier gives null.
        return instances.get(identifier);
    }

    public synchronized void clear() {
        instances.clear();
        cleared = true;
    }
}
