// Stand-in for the Flutter engine's MethodChannel that carries the update calls. With no engine
// here, the Dart side is whatever CallHandler is attached with setDartHandler.
package channel;

import handlers.CallHandler;

public final class MethodChannel {
    public final String name;
    private volatile CallHandler handler;
    private volatile CallHandler dartHandler;

    public MethodChannel(String name) {
        this.name = name;
    }

    /**
     * The app's handler for calls from the Dart side.
     */
    public void setMethodCallHandler(CallHandler handler) {
        this.handler = handler;
    }

    /**
     * The Dart side's handler for calls from the app.
     */
    public void setDartHandler(CallHandler dartHandler) {
        this.dartHandler = dartHandler;
    }

    /**
     * The Dart side calls the app; an app with no handler answers not implemented.
     */
    public void callFromDart(String method, Object arguments, CallResult result) {
        CallHandler current = handler;
        if (current == null) {
            result.notImplemented();
        } else {
            current.onMethodCall(new ChannelCall(method, arguments, null), result);
        }
    }

    /**
     * The app calls the Dart side; callback, a CallResult or null, gets the answer. A call with no
     * Dart side attached is dropped.
     */
    public void invokeMethod(String method, Object arguments, Object callback) {
        CallHandler current = dartHandler;
        if (current != null) {
            // Arguments reach the handler as the same objects here; Flutter's channel encodes them
            // with its codec, which throws on unsupported types.
            current.onMethodCall(new ChannelCall(method, arguments, null), (CallResult) callback);
        }
    }
}
