// Stand-in for the Flutter engine's method-call handler interface.
package handlers;

import channel.CallResult;
import channel.ChannelCall;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
