// Stand-in for Play services' GoogleSignInOptions; Play services are not served here.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;
import app.parcel.EmptyObjectCreator;

/**
 * Sign-in options. It has no values: its reader takes one object and skips the fields.
 */
public final class GoogleSignInOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new EmptyObjectCreator<>(GoogleSignInOptions::new, GoogleSignInOptions[]::new);
}
