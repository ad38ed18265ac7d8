/*
 * Pairs a string tag with an int value; both are final and set by the constructor.
 */
package model;

import app.parcel.ParcelCreator;

/**
 * A value with its tag.
 */
public final class TaggedValue {
    public static final ParcelCreator CREATOR = new ParcelCreator(28);

    public final String tag;
    public final int value;

    public TaggedValue(String tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}
