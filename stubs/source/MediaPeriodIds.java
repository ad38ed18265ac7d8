// Stand-in for the media player engine's list of media period ids; the engine is not served here.
package source;

import java.util.ArrayList;

public final class MediaPeriodIds extends ArrayList<MediaPeriodId> {
}
