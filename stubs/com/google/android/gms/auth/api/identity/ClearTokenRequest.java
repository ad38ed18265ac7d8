// Stand-in for Play services' identity request type of the same name; Play services are not
// served here. It keeps the values the parcel reader hands it.
package com.google.android.gms.auth.api.identity;

import app.parcel.ParcelCreator;

/**
 * A request to clear a cached token.
 */
public final class ClearTokenRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(15);

    public final String token;
    public final String sessionId;

    public ClearTokenRequest(String token, String sessionId) {
        this.token = token;
        this.sessionId = sessionId;
    }
}
