package I3;

import java.util.Collection;

public final class l_2 {
    /**
     * The size of a collection, or 10 as a capacity guess for any other iterable.
     */
    public static int T(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
