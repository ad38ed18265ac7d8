// Stand-in for the media player engine's timestamp converter interface.
package extract;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
