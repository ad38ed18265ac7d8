/*
 * Raised when a parcel doesn't hold what its reader expects; it keeps the offending Parcel in a
 * field.
 */
package exception;

import android.os.Parcel;

/**
 * A parcel that does not hold what its reader expects.
 */
public final class ParcelException extends RuntimeException {
    public final Parcel parcel;

    public ParcelException(String message, Parcel parcel) {
        super(message);
        this.parcel = parcel;
    }
}
