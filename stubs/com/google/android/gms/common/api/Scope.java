// Stand-in for Play services' Scope; Play services are not served here. Its parcel form is the
// scope's name followed by an int.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An OAuth scope.
 */
public final class Scope {
    /**
     * Unlike Play services' Scope, which rejects a null or empty name, this one accepts any name.
     */
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
            return new Scope(in.readString(), in.readInt());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String name;
    public final int versionCode;

    public Scope(String name, int versionCode) {
        this.name = name;
        this.versionCode = versionCode;
    }
}
