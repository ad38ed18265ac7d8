// Stand-in for the media player engine's track selection parameters; the engine is not served
// here.
package trackselect;

public final class SelectionParameters {
}
