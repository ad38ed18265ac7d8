// Stand-in for the media player engine's track candidate factory interface.
package trackselect;

import collect.ItemSequence;
import tracks.TrackSet;

public interface TrackInfoFactory {
    ItemSequence create(int rendererIndex, TrackSet group, int[] supports);
}
