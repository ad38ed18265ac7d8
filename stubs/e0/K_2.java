// Stand-in for the media player engine's player interface; the engine is not served here.
package e0;

public interface K_2 {
    /**
     * Fills period in with the period that the player is at.
     */
    void a(N_2 period);
}
