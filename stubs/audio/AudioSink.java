// Stand-in for the media player engine's audio sink; the engine is not served here. Its audio
// tracks are released on a shared executor, counted by its users.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleases;
}
