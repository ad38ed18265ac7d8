// Stand-in for the media player engine's list owner's state holder; the engine is not served here.
package x0;

public final class o_2 {
    public Object n;
}
