/*
 * Reads a parcelled object that carries no values: it skips the object's bytes and returns a fresh
 * instance from factory, and builds arrays through arrays. ConfigData, ItemHolder and ResultBody
 * use it as their CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Reads a type that has no values: one object, whose fields are skipped.
 */
public final class EmptyObjectCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public EmptyObjectCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel in) {
        // validateObjectHeader reads the object's header and returns where its bytes end; moving
        // the position there skips every field, so the next read starts after this object.
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
