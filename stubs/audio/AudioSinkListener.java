// Stand-in for the media player engine's audio sink listener interface.
package audio;

public interface AudioSinkListener {
    /**
     * The audio track has been released.
     */
    void onTrackReleased();
}
