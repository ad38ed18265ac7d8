/*
 * Holds a version code and a raw list of entries; the list is stored as given, so its element type
 * is not checked here.
 */
package model;

import app.parcel.ParcelCreator;
import java.util.ArrayList;

/**
 * A list of ItemHolder entries.
 */
public final class ListResult {
    public static final ParcelCreator CREATOR = new ParcelCreator(-1);

    public final int versionCode;
    public final ArrayList items;

    public ListResult(int versionCode, ArrayList items) {
        this.versionCode = versionCode;
        this.items = items;
    }
}
