// Stand-in for the media player engine's encoded subtitle sample; the engine is not served here.
package subtitles;

public final class EncodedCues {
    public final long timeUs;
    public final byte[] data;

    public EncodedCues(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
