// Stand-in for the Flutter engine's reply callback interface (basic message channels).
package handlers;

public interface ReplyHandler {
    /**
     * Untyped here, where Flutter's reply callback is generic over the message type.
     */
    void reply(Object reply);
}
