/*
 * One account entry of a token request, read from the parcel as its name and then its mode.
 */
package request;

import app.parcel.ParcelCreator;

/**
 * The account a token request is for.
 */
public final class AccountRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(7);

    public String accountName;
    public int mode;
}
