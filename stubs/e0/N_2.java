// Stand-in for the media player engine's timeline period; the engine is not served here. The
// player fills it in with the period it is at.
package e0;

public final class N_2 {
    public Object uid;
}
