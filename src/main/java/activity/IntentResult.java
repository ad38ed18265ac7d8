/*
 * Holds an activity's result code and the intent it came back with, which may be null; both fields
 * are final and set only by the constructor.
 */
package activity;

import android.content.Intent;
import app.parcel.ParcelCreator;

/**
 * An activity result: its code and the intent it returned, or null.
 */
public final class IntentResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(27);

    public final Intent intent;
    public final int resultCode;

    public IntentResult(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
