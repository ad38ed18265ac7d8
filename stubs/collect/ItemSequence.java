// Stand-in for the media player engine's immutable list; the engine is not served here.
package collect;

import E2.I_2;

import java.util.List;

public final class ItemSequence extends I_2 {
    ItemSequence(List<Object> items) {
        super(items.toArray());
    }
}
