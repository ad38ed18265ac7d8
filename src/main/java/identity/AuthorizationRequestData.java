/*
 * Holds what an authorization request returned: tokens, a server auth code, the granted scopes,
 * the signed-in account, a PendingIntent and extra data. Values are stored as given; nothing is
 * copied or checked.
 */
package identity;

import android.app.PendingIntent;
import android.os.Bundle;
import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.ArrayList;

/**
 * What an authorization request gave back.
 */
public final class AuthorizationRequestData {
    public static final ParcelCreator CREATOR = new ParcelCreator(11);

    public final String accessToken;
    public final String idToken;
    public final String serverAuthCode;
    /**
     * A raw ArrayList: its element type is not fixed here, so readers must cast each element.
     */
    public final ArrayList grantedScopes;
    public final GoogleSignInAccount account;
    public final PendingIntent pendingIntent;
    public final Bundle extras;

    public AuthorizationRequestData(String accessToken, String idToken, String serverAuthCode, ArrayList grantedScopes, GoogleSignInAccount account, PendingIntent pendingIntent, Bundle extras) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
        this.account = account;
        this.pendingIntent = pendingIntent;
        this.extras = extras;
    }
}
