/*
 * Gives ItemHolder a parcel reader through EmptyObjectCreator, so each entry read is a new empty
 * object.
 */
package model;

import android.os.Parcelable;
import app.parcel.EmptyObjectCreator;

/**
 * One entry of a ListResult. It has no values: its reader takes one object and skips the fields.
 */
public final class ItemHolder {
    public static final Parcelable.Creator<ItemHolder> CREATOR = new EmptyObjectCreator<>(ItemHolder::new, ItemHolder[]::new);
}
