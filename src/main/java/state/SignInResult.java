/*
 * Steps a parcel past one sign-in result object, keeping none of its fields.
 */
package state;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A sign-in result; its status code follows the object in the parcel. It reads itself from the parcel: one object whose fields it skips.
 */
public final class SignInResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(4);

    /**
     * The constructor never assigns this, so it stays 0 unless code outside the constructor sets
     * it.
     */
    public int statusCode;

    public SignInResult(Parcel in) {
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
    }
}
