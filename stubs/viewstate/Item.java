// Stand-in for the media player engine's item with a key; the engine is not served here.
package viewstate;

public final class Item {
    private final int key;
    private final Entry entry;

    public Item(int key, Entry entry) {
        this.key = key;
        this.entry = entry;
    }

    /**
     * The entry found for this item, or null.
     */
    public Entry findEntry() {
        return entry;
    }

    public int key() {
        return key;
    }
}
