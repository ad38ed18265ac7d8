// Stand-in for the media player engine's immutable list; the engine is not served here.
package collect;

import java.util.AbstractList;
import java.util.List;

public final class ItemSequence extends AbstractList<Object> {
    private final Object[] items;

    ItemSequence(List<Object> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
