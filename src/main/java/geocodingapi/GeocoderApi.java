/*
 * Keeps its ApiRegistrar private and hands it out through registrar(), sharing one registry.
 */
package geocodingapi;

/**
 * The geocoder's proxy API.
 */
public final class GeocoderApi {
    private final ApiRegistrar registrar;

    public GeocoderApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public ApiRegistrar registrar() {
        return registrar;
    }
}
