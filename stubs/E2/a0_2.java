// Stand-in for the media player engine's list of media period ids; the engine is not served here.
package E2;

import java.util.ArrayList;

public final class a0_2 extends ArrayList<Object> {
}
