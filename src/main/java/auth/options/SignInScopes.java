/*
 * Builds, once at class load, a shared ClientBuilder preloaded with the profile and email sign-in
 * scopes.
 */
package auth.options;

import client.ClientBuilder;
import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ClientBuilder defaultScopes;

    static {
        defaultScopes = new ClientBuilder(7);
        defaultScopes.scopes.add(new Scope("profile",1));
        defaultScopes.scopes.add(new Scope("email",1));

    }
}
