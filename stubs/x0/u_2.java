// Stand-in for the media player engine's list entries by key; the engine is not served here.
package x0;

import java.util.HashMap;
import java.util.Map;

public final class u_2 {
    public final Map<Integer, F_2> o = new HashMap<>();
}
