// Stand-in for the media player engine's list entry; the engine is not served here.
package x0;

public final class F_2 {
}
