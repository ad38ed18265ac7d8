// Stand-in for the media player engine's immutable list builder; the engine is not served here.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ItemsBuilder {
    private final List<Object> items = new ArrayList<>();

    public ItemsBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ItemSequence build() {
        return new ItemSequence(items);
    }
}
