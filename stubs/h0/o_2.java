// Stand-in for the media player engine's audio sink listener interface.
package h0;

public interface o_2 {
    /**
     * The audio track has been released.
     */
    void a();
}
