// Stand-in for the media player engine's audio track selection candidate; the engine is not
// served here.
package trackselect;

import tracks.TrackSet;

public final class AudioTrackCandidate {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public AudioTrackCandidate(int rendererIndex, TrackSet group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
