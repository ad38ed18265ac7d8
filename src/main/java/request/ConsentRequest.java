/*
 * Consumes a consent request from a parcel while keeping none of its data.
 */
package request;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A consent request. It reads itself from the parcel: one object whose fields it skips.
 */
public final class ConsentRequest {
    public static final ParcelCreator CREATOR = new ParcelCreator(9);

    public ConsentRequest(Parcel in) {
        // validateObjectHeader checks the header and returns where the object ends, so jumping
        // there passes over every field unread.
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
    }
}
