package I3;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    /**
     * The elements of first followed by those of second.
     */
    public static ArrayList X(List first, List second) {
        ArrayList list = new ArrayList(first.size() + second.size());
        list.addAll(first);
        list.addAll(second);
        return list;
    }
}
