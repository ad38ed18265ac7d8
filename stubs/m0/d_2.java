// Stand-in for the media player engine's analytics collector; the engine is not served here. It
// holds the media period tracker and the player it watches.
package m0;

public final class d_2 {
    public final K2.k_2 d;
    public final e0.K_2 g;

    public d_2(K2.k_2 d, e0.K_2 g) {
        this.d = d;
        this.g = g;
    }
}
