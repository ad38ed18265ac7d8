/*
 * Holds an account's profile as final fields: identifier, email, names, photo URI, phone number,
 * ID token and a ConfigData. The constructor stores them as given and checks nothing, so any may
 * be null.
 */
package identity;

import android.net.Uri;
import app.parcel.ParcelCreator;
import config.ConfigData;

/**
 * An account's profile.
 */
public final class AccountData {
    public static final ParcelCreator CREATOR = new ParcelCreator(22);

    public final String id;
    public final String email;
    public final String displayName;
    public final String givenName;
    public final Uri photoUri;
    public final String familyName;
    public final String phoneNumber;
    public final String idToken;
    /**
     * ConfigData has no values of its own; its reader only skips the object's bytes.
     */
    public final ConfigData config;

    public AccountData(String id, String email, String displayName, String givenName, Uri photoUri, String familyName, String phoneNumber, String idToken, ConfigData config) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.photoUri = photoUri;
        this.familyName = familyName;
        this.phoneNumber = phoneNumber;
        this.idToken = idToken;
        this.config = config;
    }
}
