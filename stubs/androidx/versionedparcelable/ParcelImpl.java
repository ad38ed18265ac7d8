// Stand-in for androidx's ParcelImpl, the parcel form of a versioned parcelable; androidx is not
// served here.
package androidx.versionedparcelable;

import android.os.Parcel;
import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A versioned parcelable in parcel form. It reads itself from the parcel: one object whose fields it skips.
 */
public final class ParcelImpl {
    public static final ParcelCreator CREATOR = new ParcelCreator(0);

    public ParcelImpl(Parcel in) {
        // Skips the object; androidx's ParcelImpl reads a versioned parcelable from it.
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
    }
}
