// Stand-in for the media player engine's view state; the engine is not served here.
package viewstate;

public final class ViewState {
    public String value;
    public EntryView view;
}
