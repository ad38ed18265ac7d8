package a;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    /**
     * An immutable list of one element.
     */
    public static List F(Object element) {
        return Collections.singletonList(element);
    }
}
