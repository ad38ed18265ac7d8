/*
 * Records the kind of client to build and a mutable list of scopes, empty at first, to which
 * callers add.
 */
package client;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds sign-in clients of one kind, with the scopes they request.
 */
public final class ClientBuilder {
    public final int kind;
    public final List<Scope> scopes = new ArrayList<>();

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
