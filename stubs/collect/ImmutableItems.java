// Stand-in for the media player engine's immutable lists; the engine is not served here.
package collect;

public final class ImmutableItems {
    public static ItemsBuilder builder() {
        return new ItemsBuilder();
    }
}
