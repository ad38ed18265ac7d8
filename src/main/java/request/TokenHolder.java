package request;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * A token entry of a token request. It reads itself from the parcel: one object whose fields it skips.
 */
public final class TokenHolder {
    public static final ParcelCreator CREATOR = new ParcelCreator(6);

    public TokenHolder(Parcel in) {
        in.setDataPosition(m0_2.O(in));
    }
}
