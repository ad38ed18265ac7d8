// Stand-in for Play services' identity request type of the same name; Play services are not
// served here. It keeps the values the parcel reader hands it.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * An authorization request.
 */
public final class AuthorizationRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(10);

    public final ArrayList requestedScopes;
    public final String serverClientId;
    public final boolean serverAuthCodeRequested;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceCodeForRefreshToken;
    public final Bundle resourceParameters;
    public final boolean offlineAccess;
    public final int flags;

    /**
     * This stub's public constructor copies its arguments unchecked into public fields, while the
     * Play services class is built through AuthorizationRequest.builder() and read through
     * getters.
     */
    public AuthorizationRequest(ArrayList requestedScopes, String serverClientId, boolean serverAuthCodeRequested, boolean idTokenRequested, Account account, String hostedDomain, String sessionId, boolean forceCodeForRefreshToken, Bundle resourceParameters, boolean offlineAccess, int flags) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.resourceParameters = resourceParameters;
        this.offlineAccess = offlineAccess;
        this.flags = flags;
    }
}
