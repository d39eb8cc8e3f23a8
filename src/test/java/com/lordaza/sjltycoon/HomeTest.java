/*
 * Checks Home as the place where game state is loaded and where sleep happens. loadDB copies saved
 * keys into the application and keeps starting values for absent keys. Every screen's saveDB
 * writes keys that loadDB reads back. Sleep raises health and time, saves them and shows the
 * interstitial.
 */
package com.lordaza.sjltycoon;

import static com.lordaza.sjltycoon.Screens.app;
import static com.lordaza.sjltycoon.Screens.open;
import static com.lordaza.sjltycoon.Screens.saved;
import static com.lordaza.sjltycoon.Screens.tap;
import static com.lordaza.sjltycoon.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void loadDBBringsBackSavedValuesAndKeepsStartingOnesForMissingKeys() {
        saved().edit().putInt("money", 777).putInt("health", 42).putBoolean("porter", true).apply();
        Home home = open(Home.class);
        assertEquals(777, app().getMoney());
        assertEquals(42, app().getHealth());
        assertTrue(app().getPorter());
        // Keys absent from the file leave the starting values: power 1, earnMoney 5000 and time 1.
        assertEquals(1, app().getFarmingPower());
        assertEquals(5000, app().getEarnMoney());
        assertEquals(1, app().getTime());
        assertEquals("777", text(home, R.id.moneyView));
        assertEquals("42 / 100", text(home, R.id.healthView));
    }

    @Test
    public void everyScreenSavesWhatHomeLoadsAfterARestart() throws Exception {
        // Each round clears the file, opens the screen, sets every field to a distinct value and
        // calls that screen's declared saveDB by reflection. A screen whose saveDB skips a key
        // then fails with its class name as the message.
        for (Class<? extends Activity> screen : new Class[] {
                Home.class, Farm.class, casino.class, farmStore.class, seedStore.class, joomak.class}) {
            saved().edit().clear().commit();
            Activity activity = open(screen);
            gameDB app = app();
            app.setFarmingPower(11);
            app.setEarnMoney(12);
            app.setMoney(13);
            app.setHealth(14);
            app.setTime(15);
            app.setCropAmount(16);
            app.setHomi(true);
            app.setKyengunki(true);
            app.setPorter(true);
            app.setTractor(true);
            app.setGochu(true);
            app.setSweetPotato(true);
            app.setBaechu(true);
            app.setRadish(true);
            screen.getDeclaredMethod("saveDB").invoke(activity);

            // Re-running the application's onCreate and zeroing cropAmount before Home opens makes
            // the assertions below depend on what Home reads back from the file.
            app.onCreate();
            app.setCropAmount(0);
            open(Home.class);
            String at = screen.getSimpleName();
            assertEquals(at, 11, app.getFarmingPower());
            assertEquals(at, 12, app.getEarnMoney());
            assertEquals(at, 13, app.getMoney());
            assertEquals(at, 14, app.getHealth());
            assertEquals(at, 15, app.getTime());
            assertEquals(at, 16, app.getCropAmount());
            assertTrue(at, app.getHomi() && app.getKyengunki() && app.getPorter() && app.getTractor());
            assertTrue(at, app.getGochu() && app.getSweetPotato() && app.getBaechu() && app.getRadish());
        }
    }

    @Test
    public void sleepAddsHealthAndTwoHoursSavesAndShowsTheAd() {
        // Starting at health 50 and hour 5, one sleep gives 51 and 7. The interstitial is loaded
        // once Home opens and is no longer loaded after the tap, because show() uses it up.
        saved().edit().putInt("health", 50).putInt("time", 5).apply();
        Home home = open(Home.class);
        InterstitialAd ad = ReflectionHelpers.getField(home, "mInterstitialAd");
        assertTrue(ad.isLoaded());
        tap(home, R.id.sleepButton);
        assertEquals(51, app().getHealth());
        assertEquals(7, app().getTime());
        assertEquals(51, saved().getInt("health", -1));
        assertEquals(7, saved().getInt("time", -1));
        assertEquals("51 / 100", text(home, R.id.healthView));
        assertEquals("7 시", text(home, R.id.timeView));
        assertFalse(ad.isLoaded());
    }

    @Test
    public void sleepKeepsHealthAtMost100AndWrapsTimeAt24() {
        // Each row holds health and time before, then after. 99 at hour 22 becomes 100 and hour 0.
        // 100 at hour 23 stays 100 and also ends at hour 0, not 1. 150 at hour 21 drops to 100 and
        // reaches hour 23.
        int[][] healthAndTimeBeforeAndAfter = {{99, 22, 100, 0}, {100, 23, 100, 0}, {150, 21, 100, 23}};
        for (int[] c : healthAndTimeBeforeAndAfter) {
            saved().edit().putInt("health", c[0]).putInt("time", c[1]).apply();
            tap(open(Home.class), R.id.sleepButton);
            assertEquals(c[2], app().getHealth());
            assertEquals(c[3], app().getTime());
        }
    }
}
