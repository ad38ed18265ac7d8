package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.crypto.tink.shaded.protobuf.m0_2;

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
        in.setDataPosition(m0_2.O(in));
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
