// Stand-in for the media player engine's list item; the engine is not served here.
package x0;

public final class e_2 {
    private final int key;
    private final F_2 entry;

    public e_2(int key, F_2 entry) {
        this.key = key;
        this.entry = entry;
    }

    /**
     * The entry found for this item, or null.
     */
    public F_2 C() {
        return entry;
    }

    public int h() {
        return key;
    }
}
