// Stand-in for Play services' safe-parcel reader; Play services are not served here. It reads the
// format for real: a field header is one int with the id in its low 16 bits and the size in its
// high 16 bits, or high bits 0xFFFF and the size in the next int; an object is a header with id
// 0x4F45 whose size runs to the object's end.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import exception.ParcelException;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Malformed input throws ParcelException here, where Play services' reader throws its own
 * SafeParcelReader.ParseException.
 */
public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    /**
     * The size of the field whose header was just read.
     */
    public static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    /**
     * Skips the field whose header was just read.
     */
    public static void skipUnknownField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /**
     * Reads an object header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        int start = in.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), in);
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new ParcelException("Size read is invalid start=" + start + " end=" + end, in);
        }
        return end;
    }

    /**
     * Throws unless the read stopped exactly at end.
     */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, in);
        }
    }

    public static int readInt(Parcel in, int header) {
        expectSize(in, header, 4);
        return in.readInt();
    }

    public static long readLong(Parcel in, int header) {
        expectSize(in, header, 8);
        return in.readLong();
    }

    public static boolean readBoolean(Parcel in, int header) {
        expectSize(in, header, 4);
        return in.readInt() != 0;
    }

    public static String createString(Parcel in, int header) {
        return field(in, header, Parcel::readString);
    }

    public static byte[] createByteArray(Parcel in, int header) {
        return field(in, header, Parcel::createByteArray);
    }

    public static Bundle createBundle(Parcel in, int header) {
        return field(in, header, Parcel::readBundle);
    }

    public static ArrayList<String> createStringList(Parcel in, int header) {
        return field(in, header, Parcel::createStringArrayList);
    }

    public static Object createParcelable(Parcel in, int header, Parcelable.Creator creator) {
        return field(in, header, creator::createFromParcel);
    }

    public static ArrayList createTypedList(Parcel in, int header, Parcelable.Creator creator) {
        return field(in, header, parcel -> parcel.createTypedArrayList(creator));
    }

    /**
     * Reads a field that may be empty, which stands for null, and moves to its end.
     */
    private static <T> T field(Parcel in, int header, Function<Parcel, T> reader) {
        int size = readSize(in, header);
        if (size == 0) {
            return null;
        }
        int end = in.dataPosition() + size;
        T value = reader.apply(in);
        in.setDataPosition(end);
        return value;
    }

    private static void expectSize(Parcel in, int header, int expected) {
        int size = readSize(in, header);
        if (size != expected) {
            throw new ParcelException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", in);
        }
    }
}
