// Stand-in for the media player engine's cues with their timing; the engine is not served here.
package subtitles;

import java.util.List;

public final class TimedCues {
    public final List<String> cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public TimedCues(List<String> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = startTimeUs + durationUs;
    }
}
