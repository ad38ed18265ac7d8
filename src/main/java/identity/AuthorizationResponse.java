/*
 * Holds an authorization's answer: whether it was granted, the access and ID tokens, whether they
 * can be refreshed, a server auth code, two scope lists, an offline-access flag and a session id.
 * All fields are final and stored as given.
 */
package identity;

import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * The tokens and scopes an authorization granted.
 */
public final class AuthorizationResponse {
    public static final ParcelCreator CREATOR = new ParcelCreator(17);

    public final boolean granted;
    public final String accessToken;
    public final String idToken;
    public final boolean refreshable;
    public final String serverAuthCode;
    /**
     * grantedScopes and scopes are raw lists whose element type is not fixed here.
     */
    public final ArrayList grantedScopes;
    public final boolean offlineAccess;
    public final ArrayList scopes;
    public final String sessionId;

    public AuthorizationResponse(boolean granted, String accessToken, String idToken, boolean refreshable, String serverAuthCode, ArrayList grantedScopes, boolean offlineAccess, ArrayList scopes, String sessionId) {
        this.granted = granted;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshable = refreshable;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
        this.offlineAccess = offlineAccess;
        this.scopes = scopes;
        this.sessionId = sessionId;
    }
}
