// Stand-in for the media player engine's media period id; the engine is not served here.
package B0;

public final class F_2 {
    public final Object periodUid;

    public F_2(Object periodUid) {
        this.periodUid = periodUid;
    }
}
