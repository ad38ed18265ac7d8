// Stand-in for the media player engine's media period queue tracker; the engine is not served
// here. It keeps the queue of media periods, the playing, reading and current ones, and the
// timeline they belong to.
package analytics;

import collect.ImmutableList;
import player.Period;
import player.Player;
import source.MediaPeriodId;

public final class MediaPeriodQueueTracker {
    public Period period = new Period();
    public ImmutableList queue = ImmutableList.copyOf(java.util.Collections.emptyList());
    public Object timeline;
    public MediaPeriodId current;
    public MediaPeriodId playing;
    public MediaPeriodId reading;

    /**
     * The period of queue, or the playing one, that the player is at; null when none is.
     */
    public static MediaPeriodId findCurrent(Player player, ImmutableList queue, MediaPeriodId playing, Period period) {
        player.getCurrentPeriod(period);
        for (Object item : queue) {
            MediaPeriodId id = (MediaPeriodId) item;
            if (id.periodUid.equals(period.uid)) {
                return id;
            }
        }
        return playing != null && playing.periodUid.equals(period.uid) ? playing : null;
    }

    /**
     * Takes the timeline that the tracked periods belong to.
     */
    public void updateTimeline(Object timeline) {
        this.timeline = timeline;
    }
}
