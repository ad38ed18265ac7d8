/*
 * Links a geocoder to the GeocoderApi it was created through.
 */
package geocodingapi;

/**
 * A geocoder that the Dart side created.
 */
public final class GeocoderInstance {
    public final GeocoderApi api;

    public GeocoderInstance(GeocoderApi api) {
        this.api = api;
    }
}
