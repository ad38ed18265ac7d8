package request;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * A consent request. It reads itself from the parcel: one object whose fields it skips.
 */
public final class ConsentRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(9);

    public ConsentRequest(Parcel in) {
        in.setDataPosition(m0_2.O(in));
    }
}
