// Stand-in for the media player engine's analytics holder; the engine is not served here.
package l0;

public final class V_2 {
    public final m0.d_2 c;

    public V_2(m0.d_2 c) {
        this.c = c;
    }
}
