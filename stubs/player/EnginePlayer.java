// Stand-in for the media player engine's player; the engine is not served here. It is at one
// period of its timeline.
package player;

public final class EnginePlayer implements Player {
    private final Object timeline;
    private final Object currentPeriodUid;

    public EnginePlayer(Object timeline, Object currentPeriodUid) {
        this.timeline = timeline;
        this.currentPeriodUid = currentPeriodUid;
    }

    @Override
    public void getCurrentPeriod(Period period) {
        period.uid = currentPeriodUid;
    }

    public Object getCurrentTimeline() {
        return timeline;
    }
}
