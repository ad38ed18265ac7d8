// Stand-in for the media player engine's view of registered entries; the engine is not served here.
package viewstate;

public final class EntryView {
    public final EntryRegistry registry = new EntryRegistry();
    /**
     * The view has changed since it was last shown.
     */
    public boolean changed;
    public int refreshes;

    /**
     * Shows the view again.
     */
    public void refresh() {
        refreshes++;
    }
}
