// Stand-in for the media player engine's media period queue; the engine is not served here.
package source;

public final class MediaPeriodQueue {
    private final MediaPeriodIds periods;

    public MediaPeriodQueue(MediaPeriodIds periods) {
        this.periods = periods;
    }

    /**
     * The media period ids, playing one first.
     */
    public MediaPeriodIds periodIds() {
        return periods;
    }
}
