package config;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.crypto.tink.shaded.protobuf.m0_2;

/**
 * An account's configuration. It has no values: its reader takes one object and skips the fields.
 */
public final class ConfigData {
    public static final Parcelable.Creator<ConfigData> CREATOR = new Parcelable.Creator<ConfigData>() {
        @Override
        public ConfigData createFromParcel(Parcel in) {
            in.setDataPosition(m0_2.O(in));
            return new ConfigData();
        }

        @Override
        public ConfigData[] newArray(int size) {
            return new ConfigData[size];
        }
    };
}
