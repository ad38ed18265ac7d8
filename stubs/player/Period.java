// Stand-in for the media player engine's timeline period; the engine is not served here. The
// player fills it in with the period it is at.
package player;

public final class Period {
    public Object uid;
}
