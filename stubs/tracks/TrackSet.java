// Stand-in for the media player engine's track group; the engine is not served here.
package tracks;

public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
