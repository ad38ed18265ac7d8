// Stand-in for the media player engine's media period queue tracker; the engine is not served
// here. It keeps the queue of media periods, the playing, reading and current ones, and the
// timeline they belong to.
package K2;

import B0.F_2;
import E2.I_2;
import e0.K_2;
import e0.N_2;

public final class k_2 {
    public Object a = new N_2();
    public Object b = I_2.k(java.util.Collections.emptyList());
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /**
     * The period of queue, or the playing one, that the player is at; null when none is.
     */
    public static F_2 e(K_2 player, I_2 queue, F_2 playing, N_2 period) {
        player.a(period);
        for (Object item : queue) {
            F_2 id = (F_2) item;
            if (id.periodUid.equals(period.uid)) {
                return id;
            }
        }
        return playing != null && playing.periodUid.equals(period.uid) ? playing : null;
    }

    /**
     * Takes the timeline that the tracked periods belong to.
     */
    public void m(Object timeline) {
        this.c = timeline;
    }
}
