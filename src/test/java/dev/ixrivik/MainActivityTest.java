/*
 * Starts MainActivity under Robolectric and checks that the web view held by its bridge has loaded
 * the localhost address.
 */
package dev.ixrivik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 25)
public class MainActivityTest {

    @Test
    public void launchLoadsWebAppFromLocalhost() {
        // setupActivity runs create, start and resume first, so the URL is read after startup.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    }
}
