package model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * One entry of a ListResult. It has no values: its reader takes one object and skips the fields.
 */
public final class ItemHolder {
    public static final Parcelable.Creator<ItemHolder> CREATOR = new Parcelable.Creator<ItemHolder>() {
        @Override
        public ItemHolder createFromParcel(Parcel in) {
            in.setDataPosition(m0_2.O(in));
            return new ItemHolder();
        }

        @Override
        public ItemHolder[] newArray(int size) {
            return new ItemHolder[size];
        }
    };
}
