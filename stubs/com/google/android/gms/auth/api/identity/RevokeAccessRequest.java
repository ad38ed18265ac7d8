// Stand-in for Play services' identity request type of the same name; Play services are not
// served here. It keeps the values the parcel reader hands it.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * A request to revoke an account's access.
 */
public final class RevokeAccessRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(21);

    public final ArrayList scopes;
    public final Account account;
    public final String sessionId;

    public RevokeAccessRequest(ArrayList scopes, Account account, String sessionId) {
        this.scopes = scopes;
        this.account = account;
        this.sessionId = sessionId;
    }
}
