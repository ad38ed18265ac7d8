/*
 * Holds a status as kind 25 reads it; field 2 supplies the status code and field 4 the message.
 */
package status;

import android.app.PendingIntent;
import app.parcel.ParcelCreator;

/**
 * A status; connectionResult is null when it was not written.
 */
public final class StatusData {
    public static final ParcelCreator CREATOR = new ParcelCreator(25);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;
    /**
     * Boxed so that a missing field 5, or one written with size 0, reads as null while a written 0
     * stays 0; any other size than 4 fails.
     */
    public final Integer connectionResult;

    public StatusData(int versionCode, int statusCode, PendingIntent resolution, String message, Integer connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
        this.connectionResult = connectionResult;
    }
}
