/*
 * Holds a cached result's version code, status and Bundle of data, each final and set by the
 * constructor; the Bundle is kept as given, not copied.
 */
package cache;

import android.os.Bundle;
import app.parcel.ParcelCreator;

/**
 * A cached result.
 */
public final class CacheEntry {
    public static final ParcelCreator CREATOR = new ParcelCreator(23);

    public final int versionCode;
    public final int status;
    public final Bundle data;

    public CacheEntry(int versionCode, int status, Bundle data) {
        this.versionCode = versionCode;
        this.status = status;
        this.data = data;
    }
}
