// Stand-in for the media player engine's entry registry; the engine is not served here.
package viewstate;

public final class EntryRegistry {
    public final EntryTable table = new EntryTable();
}
