// Stand-in for the media player engine's entries by key; the engine is not served here.
package viewstate;

import java.util.HashMap;
import java.util.Map;

public final class EntryTable {
    public final Map<Integer, Entry> byKey = new HashMap<>();
}
