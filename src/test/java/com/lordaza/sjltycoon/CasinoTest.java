/*
 * Checks the lotto button's rewarded-ad path in casino. The reward arrives only after the main
 * looper runs, reaches the game state and the save file together, and a second tap pays nothing
 * more.
 */
package com.lordaza.sjltycoon;

import static com.lordaza.sjltycoon.Screens.app;
import static com.lordaza.sjltycoon.Screens.open;
import static com.lordaza.sjltycoon.Screens.saved;
import static com.lordaza.sjltycoon.Screens.tap;
import static com.lordaza.sjltycoon.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CasinoTest {

    @Test
    public void theAdPaysOnceAndTheRewardIsSavedAndShown() {
        casino screen = open(casino.class);
        screen.findViewById(R.id.lottoBuyButton).performClick();
        assertEquals(0, app().getMoney());
        assertEquals(0, saved().getInt("money", -1));
        // The reward callbacks are posted to the main looper, so money stays 0 in memory and in
        // the file until this idle runs them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, app().getMoney());
        assertEquals(5000, saved().getInt("money", -1));
        assertEquals("5000", text(screen, R.id.moneyView));

        // tap idles the looper too, so any payout from this second tap would already show; the
        // 5000 must stay unchanged.
        tap(screen, R.id.lottoBuyButton);
        assertEquals(5000, app().getMoney());
        assertEquals("5000", text(screen, R.id.moneyView));
    }
}
