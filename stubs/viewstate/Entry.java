// Stand-in for the media player engine's registered entry; the engine is not served here.
package viewstate;

public final class Entry {
}
