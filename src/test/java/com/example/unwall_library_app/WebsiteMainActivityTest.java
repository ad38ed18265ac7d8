/*
 * Builds the activity through its full start-up with Robolectric and checks that its loading
 * indicator is hidden (View.GONE) once setup returns.
 */
package com.example.unwall_library_app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteMainActivityTest {
    @Test
    public void startsAndClearsItsLoadingIndicator() {
        WebsiteMainActivity activity = Robolectric.buildActivity(WebsiteMainActivity.class).setup().get();
        assertEquals(View.GONE, activity.getLoadingIndicator().getVisibility());
    }
}
