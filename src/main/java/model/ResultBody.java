package model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * The body of a wrapped result. It has no values: its reader takes one object and skips the fields.
 */
public final class ResultBody {
    public static final Parcelable.Creator<ResultBody> CREATOR = new Parcelable.Creator<ResultBody>() {
        @Override
        public ResultBody createFromParcel(Parcel in) {
            in.setDataPosition(m0_2.O(in));
            return new ResultBody();
        }

        @Override
        public ResultBody[] newArray(int size) {
            return new ResultBody[size];
        }
    };
}
