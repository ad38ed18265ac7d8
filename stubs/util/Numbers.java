// Stand-in for the media player engine's number helpers; the engine is not served here.
package util;

public final class Numbers {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
