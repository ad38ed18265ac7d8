package util;

public final class ParcelValidator {
    public static void checkNotNull(Object value, String name) {
        U3.g_2.d(value, name);
    }
}
