/*
 * Throws through Kotlin's Intrinsics when value is null, naming it by name.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelValidator {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }
}
