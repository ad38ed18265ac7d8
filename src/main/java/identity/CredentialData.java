/*
 * Holds a credential's bytes, their type and a presence flag; the byte array is kept as passed, so
 * later changes to it show through.
 */
package identity;

import app.parcel.ParcelCreator;

/**
 * A credential in its serialized form.
 */
public final class CredentialData {
    public static final ParcelCreator CREATOR = new ParcelCreator(19);

    public final boolean present;
    public final byte[] data;
    public final String type;

    public CredentialData(boolean present, byte[] data, String type) {
        this.present = present;
        this.data = data;
        this.type = type;
    }
}
