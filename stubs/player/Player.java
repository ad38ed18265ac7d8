// Stand-in for the media player engine's player interface; the engine is not served here.
package player;

public interface Player {
    /**
     * Fills period in with the period that the player is at.
     */
    void getCurrentPeriod(Period period);
}
