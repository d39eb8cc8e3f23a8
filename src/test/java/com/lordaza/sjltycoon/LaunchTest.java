/*
 * Follows the launch chain from Activity1 to Activity2 to Home by tapping newActivity on each and
 * comparing the started class. It then opens Home with nothing saved and checks its starting
 * health and time labels.
 */
package com.lordaza.sjltycoon;

import static com.lordaza.sjltycoon.Screens.open;
import static com.lordaza.sjltycoon.Screens.tap;
import static com.lordaza.sjltycoon.Screens.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void activity1AndActivity2LeadToHome() {
        assertEquals(Activity2.class.getName(), tap(open(Activity1.class), R.id.newActivity));
        assertEquals(Home.class.getName(), tap(open(Activity2.class), R.id.newActivity));
        Home home = open(Home.class);
        assertEquals("0 / 100", text(home, R.id.healthView));
        assertEquals("1 시", text(home, R.id.timeView));
    }
}
