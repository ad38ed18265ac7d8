/*
 * Its CREATOR is an EmptyObjectCreator, so reading a body skips its bytes and yields a new empty
 * ResultBody.
 */
package model;

import android.os.Parcelable;
import app.parcel.EmptyObjectCreator;

/**
 * The body of a wrapped result. It has no values: its reader takes one object and skips the fields.
 */
public final class ResultBody {
    public static final Parcelable.Creator<ResultBody> CREATOR = new EmptyObjectCreator<>(ResultBody::new, ResultBody[]::new);
}
