// Stand-in for the media player engine's analytics collector; the engine is not served here. It
// holds the media period tracker and the player it watches.
package analytics;

import player.Player;

public final class AnalyticsCollector {
    public final MediaPeriodQueueTracker tracker;
    public final Player player;

    public AnalyticsCollector(MediaPeriodQueueTracker tracker, Player player) {
        this.tracker = tracker;
        this.player = player;
    }
}
