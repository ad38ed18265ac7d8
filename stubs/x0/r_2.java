// Stand-in for the media player engine's list view; the engine is not served here.
package x0;

public final class r_2 {
    public final m_2 p = new m_2();
    /**
     * The view has changed since it was last shown.
     */
    public boolean H;
    public int refreshes;

    /**
     * Shows the view again.
     */
    public void l() {
        refreshes++;
    }
}
