// Stand-in for the media player engine's list state; the engine is not served here.
package x0;

public final class p_2 {
    public String c;
    public r_2 d;
}
