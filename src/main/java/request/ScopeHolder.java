package request;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * A scope entry of a token request. It reads itself from the parcel: one object whose fields it skips.
 */
public final class ScopeHolder {
    public static final ParcelCreator CREATOR = new ParcelCreator(5);

    public ScopeHolder(Parcel in) {
        in.setDataPosition(m0_2.O(in));
    }
}
