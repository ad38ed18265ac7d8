package auth.options;

import client.ClientBuilder;
import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    /**
     * Built once during class initialization and shared by every caller.
     */
    public static final ClientBuilder defaultScopes;

    static {
        ClientBuilder b2 = new ClientBuilder(7);
        defaultScopes = b2;
        b2.scopes.add(new Scope("profile",1));
        b2.scopes.add(new Scope("email",1));

    }
}
