/*
 * Holds the ApiRegistrar whose registry its instances share.
 */
package geocodingapi;

/**
 * The geographic bounds' proxy API.
 */
public final class BoundsApi {
    public final ApiRegistrar registrar;

    public BoundsApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
