/*
 * Moves a parcel past one token entry of a token request without keeping anything from it.
 */
package request;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A token entry of a token request. It reads itself from the parcel: one object whose fields it skips.
 */
public final class TokenHolder {
    public static final ParcelCreator CREATOR = new ParcelCreator(6);

    public TokenHolder(Parcel in) {
        // The returned position is the object's end, so the parcel is left just after the whole
        // entry.
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
    }
}
