// Stand-in for the Flutter engine's message handler interface (basic message channels).
package handlers;

import channel.ChannelCall;

public interface MessageHandler {
    /**
     * Flutter's handler is generic over the message type and gets a reply callback, not a
     * ChannelCall.
     */
    void onMessage(Object message, ChannelCall reply);
}
