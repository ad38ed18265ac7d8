/*
 * Holds one final flag, set by the constructor, telling whether consent was given.
 */
package identity;

import app.parcel.ParcelCreator;

/**
 * Whether the user consented.
 */
public final class ConsentData {
    public static final ParcelCreator CREATOR = new ParcelCreator(20);

    public final boolean granted;

    public ConsentData(boolean granted) {
        this.granted = granted;
    }
}
