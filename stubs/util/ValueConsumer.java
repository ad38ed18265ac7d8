// Stand-in for the media player engine's value consumer interface.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
