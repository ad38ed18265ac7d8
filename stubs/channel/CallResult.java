// Stand-in for the Flutter engine's method-call result: how one side answers a call.
package channel;

public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
