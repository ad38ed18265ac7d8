/*
 * Holds the result of clearing a token: the token, session, account and package names, whether it
 * was cleared, a status code and a raw list of scopes, all final and stored as given.
 */
package identity;

import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * The result of clearing a token.
 */
public final class ClearTokenRequestData {
    public static final ParcelCreator CREATOR = new ParcelCreator(16);

    public final String token;
    public final String sessionId;
    public final String accountName;
    public final String packageName;
    public final boolean cleared;
    public final int status;
    public final ArrayList scopes;

    public ClearTokenRequestData(String token, String sessionId, String accountName, String packageName, boolean cleared, int status, ArrayList scopes) {
        this.token = token;
        this.sessionId = sessionId;
        this.accountName = accountName;
        this.packageName = packageName;
        this.cleared = cleared;
        this.status = status;
        this.scopes = scopes;
    }
}
