/*
 * Pairs one scope string with a flag for whether it was granted; both are final.
 */
package identity;

import app.parcel.ParcelCreator;

/**
 * One scope and whether it was granted.
 */
public final class ScopeData {
    public static final ParcelCreator CREATOR = new ParcelCreator(14);

    public final String scope;
    public final boolean granted;

    public ScopeData(String scope, boolean granted) {
        this.scope = scope;
        this.granted = granted;
    }
}
