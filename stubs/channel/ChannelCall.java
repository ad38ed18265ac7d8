// Stand-in for the Flutter engine's method call and message reply: one call that arrives on a
// channel, with the way back to whoever sent it.
package channel;

import handlers.ReplyHandler;

import java.util.Map;

public final class ChannelCall {
    public final String method;
    public final Object arguments;
    private final ReplyHandler replyTo;

    public ChannelCall(String method, Object arguments, ReplyHandler replyTo) {
        this.method = method;
        this.arguments = arguments;
        this.replyTo = replyTo;
    }

    /**
     * The named argument when the arguments are a map, else null.
     */
    public Object argument(String key) {
        // Non-map arguments give null here, while Flutter's MethodCall also reads JSONObject
        // arguments and throws for any other type.
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }

    public void reply(Object reply) {
        if (replyTo != null) {
            replyTo.reply(reply);
        }
    }
}
