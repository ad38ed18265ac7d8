// Stand-in for the media player engine's view matcher interface.
package views;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
