// Stand-in for the media player engine's list owner; the engine is not served here.
package x0;

public final class f_2 {
    public final o_2 o;

    public f_2(o_2 o) {
        this.o = o;
    }
}
