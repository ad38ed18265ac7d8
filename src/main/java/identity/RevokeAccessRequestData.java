/*
 * Holds the single PendingIntent of an access revocation; it is final and set by the constructor.
 */
package identity;

import android.app.PendingIntent;
import app.parcel.ParcelCreator;

/**
 * The intent that revokes access.
 */
public final class RevokeAccessRequestData {
    public static final ParcelCreator CREATOR = new ParcelCreator(13);

    public final PendingIntent pendingIntent;

    public RevokeAccessRequestData(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
