// Stand-in for the media player engine's immutable list; the engine is not served here.
package E2;

import java.util.AbstractList;
import java.util.Collection;

public class I_2 extends AbstractList<Object> {
    private final Object[] items;

    protected I_2(Object[] items) {
        this.items = items;
    }

    /**
     * An immutable copy of items.
     */
    public static I_2 k(Collection<?> items) {
        return new I_2(items.toArray());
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
