// Stand-in for the media player engine's immutable list; the engine is not served here.
package collect;

import java.util.List;

public final class ItemSequence extends ImmutableList {
    ItemSequence(List<Object> items) {
        super(items.toArray());
    }
}
