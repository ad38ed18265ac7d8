// Stand-in for the media player engine's subtitle sample sink; the engine is not served here. The
// player that owns it decides what output does.
package subtitles;

import java.util.ArrayList;
import java.util.List;

public abstract class CueSink {
    public final List<EncodedCues> samples = new ArrayList<>();
    /**
     * Cues that end before this time are not output; Long.MIN_VALUE + 1 means no start time.
     */
    public long outputStartTimeUs;

    protected CueSink(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    public abstract void output(EncodedCues cues);
}
