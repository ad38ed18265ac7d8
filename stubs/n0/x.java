// Stand-in for the media player engine's audio sink; the engine is not served here. Its audio
// tracks are released on a shared executor, counted by its users.
package n0;

import java.util.concurrent.ExecutorService;

public final class x {
    public static final Object r = new Object();
    public static ExecutorService s;
    public static int t;
}
