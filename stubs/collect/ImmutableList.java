// Stand-in for the media player engine's immutable list; the engine is not served here.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    protected ImmutableList(Object[] items) {
        this.items = items;
    }

    /**
     * An immutable copy of items.
     */
    public static ImmutableList copyOf(Collection<?> items) {
        return new ImmutableList(items.toArray());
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
