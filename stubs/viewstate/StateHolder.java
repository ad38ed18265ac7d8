// Stand-in for the media player engine's holder of a view state; the engine is not served here.
package viewstate;

public final class StateHolder {
    public ViewState state;
}
