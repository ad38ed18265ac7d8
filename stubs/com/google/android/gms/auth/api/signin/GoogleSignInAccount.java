// Stand-in for Play services' GoogleSignInAccount; Play services are not served here.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;
import app.parcel.EmptyObjectCreator;

/**
 * A signed-in account. It has no values: its reader takes one object and skips the fields.
 */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new EmptyObjectCreator<>(GoogleSignInAccount::new, GoogleSignInAccount[]::new);
}
