package I3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    /**
     * Builds a map of the pairs, in their order.
     */
    public static Map A0(H3.c_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length);
        for (H3.c_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
