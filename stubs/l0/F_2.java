// Stand-in for the media player engine's player; the engine is not served here. It is at one
// period of its timeline.
package l0;

import e0.K_2;
import e0.N_2;

public final class F_2 implements K_2 {
    private final Object timeline;
    private final Object currentPeriodUid;

    public F_2(Object timeline, Object currentPeriodUid) {
        this.timeline = timeline;
        this.currentPeriodUid = currentPeriodUid;
    }

    @Override
    public void a(N_2 period) {
        period.uid = currentPeriodUid;
    }

    /**
     * The player's timeline.
     */
    public Object m() {
        return timeline;
    }
}
