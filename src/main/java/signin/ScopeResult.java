/*
 * Pairs a token with the raw list of scopes it grants; both are stored as given, the list
 * uncopied.
 */
package signin;

import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * A token and the scopes it grants.
 */
public final class ScopeResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(2);

    public final String token;
    public final ArrayList scopes;

    public ScopeResult(String token, ArrayList scopes) {
        this.token = token;
        this.scopes = scopes;
    }
}
