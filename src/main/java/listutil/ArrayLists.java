/*
 * Copies an array into a new, resizable ArrayList, so changes don't reach the array.
 */
package listutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayLists {
    public static List<Object> of(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
