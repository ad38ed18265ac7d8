/*
 * Shared by BoundsApi and GeocoderApi, so every proxy API works on the same InstanceRegistry.
 */
package geocodingapi;

import geocoding.InstanceRegistry;

/**
 * What the geocoding proxy APIs share: the registry of the instances that the Dart side knows.
 */
public final class ApiRegistrar {
    public final InstanceRegistry instanceManager;

    public ApiRegistrar(InstanceRegistry instanceManager) {
        this.instanceManager = instanceManager;
    }
}
