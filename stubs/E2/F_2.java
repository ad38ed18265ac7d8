// Stand-in for the media player engine's media period queue; the engine is not served here.
package E2;

public final class F_2 {
    private final a0_2 periods;

    public F_2(a0_2 periods) {
        this.periods = periods;
    }

    /**
     * The media period ids, playing one first.
     */
    public a0_2 f() {
        return periods;
    }
}
