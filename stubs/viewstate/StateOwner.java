// Stand-in for the media player engine's owner of a view state; the engine is not served here.
package viewstate;

public final class StateOwner {
    public final StateHolder holder;

    public StateOwner(StateHolder holder) {
        this.holder = holder;
    }
}
