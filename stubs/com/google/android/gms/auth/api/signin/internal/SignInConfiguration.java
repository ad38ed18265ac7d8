// Stand-in for Play services' sign-in configuration; Play services are not served here. It keeps
// the values the parcel reader hands it.
package com.google.android.gms.auth.api.signin.internal;

import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The package that signs in and its options.
 */
public final class SignInConfiguration {
    public static final ParcelCreator CREATOR = new ParcelCreator(24);

    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }
}
