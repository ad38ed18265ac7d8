// Stand-in for the media player engine's stream information; the engine is not served here.
package extract;

public final class StreamInfo {
    public final long sampleRate;
    public final long totalSamples;

    public StreamInfo(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
