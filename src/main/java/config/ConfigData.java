/*
 * Gives ConfigData a parcel reader through EmptyObjectCreator, with ConfigData::new for each
 * object and ConfigData[]::new for arrays.
 */
package config;

import android.os.Parcelable;
import app.parcel.EmptyObjectCreator;

/**
 * An account's configuration. It has no values: its reader takes one object and skips the fields.
 */
public final class ConfigData {
    public static final Parcelable.Creator<ConfigData> CREATOR = new EmptyObjectCreator<>(ConfigData::new, ConfigData[]::new);
}
