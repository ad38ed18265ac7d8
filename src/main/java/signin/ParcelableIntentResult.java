/*
 * Pairs a version code and result code with the intent that carries the result's data, storing
 * each exactly as passed.
 */
package signin;

import android.content.Intent;
import app.parcel.ParcelCreator;

/**
 * A result code with the intent that carries its data.
 */
public final class ParcelableIntentResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(1);

    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public ParcelableIntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        // The intent is kept by reference, not copied.
        this.intent = intent;
    }
}
