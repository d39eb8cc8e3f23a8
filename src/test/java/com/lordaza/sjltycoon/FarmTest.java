/*
 * Exercises Farm's work button and labels through the shared application state. A tap turns
 * farming power into crops, costs one hour and one health, and is saved. Reaching the 5000 bin
 * sells it for earnMoney. A late hour or zero health brings up an alert whose OK button closes the
 * screen.
 */
package com.lordaza.sjltycoon;

import static com.lordaza.sjltycoon.Screens.app;
import static com.lordaza.sjltycoon.Screens.open;
import static com.lordaza.sjltycoon.Screens.saved;
import static com.lordaza.sjltycoon.Screens.tap;
import static com.lordaza.sjltycoon.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FarmTest {

    @Test
    public void workAddsCropsSpendsAnHourAndHealthAndSaves() {
        // With health 10, time 5 and power 5, one tap gives 0+5 crops, time 6 and health 9, and no
        // alert opens at these values.
        app().setHealth(10);
        app().setTime(5);
        app().setFarmingPower(5);
        Farm farm = open(Farm.class);
        tap(farm, R.id.workButton);
        assertEquals(5, app().getCropAmount());
        assertEquals(6, app().getTime());
        assertEquals(9, app().getHealth());
        assertEquals(5, saved().getInt("cropAmount", -1));
        assertEquals("5 / 5000", text(farm, R.id.cropAmountView));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFullBinIsSoldForEarnMoney() {
        app().setHealth(10);
        // 4999 plus power 5 reaches the 5000 shown on the label, so the bin empties to 0 and money
        // becomes 0+10000, which is also written to the file.
        app().setCropAmount(4999);
        app().setFarmingPower(5);
        app().setEarnMoney(10000);
        tap(open(Farm.class), R.id.workButton);
        assertEquals(10000, app().getMoney());
        assertEquals(0, app().getCropAmount());
        assertEquals(10000, saved().getInt("money", -1));
    }

    @Test
    public void noWorkAfterHour19OrWithoutHealthAndTheAlertClosesFarm() {
        // At hour 19 the tap still works once: it gives the default power of 1 crop, moves time to
        // 20 and costs health 5 to 4, and only then does the alert appear. The second tap changes
        // neither crops nor health.
        app().setHealth(5);
        app().setTime(19);
        Farm farm = open(Farm.class);
        tap(farm, R.id.workButton);
        assertEquals(1, app().getCropAmount());
        assertEquals(20, app().getTime());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("취침시간", shadowOf(alert).getTitle().toString());
        tap(farm, R.id.workButton);
        assertEquals(1, app().getCropAmount());
        assertEquals(4, app().getHealth());
        // The alert alone does not close Farm; only its positive button does, once the looper has
        // run.
        assertFalse(farm.isFinishing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(farm.isFinishing());

        // With health 0 nothing is farmed and time stays 5, yet time is still saved, and the alert
        // carries the other title.
        app().setHealth(0);
        app().setTime(5);
        tap(farm = open(Farm.class), R.id.workButton);
        assertEquals(1, app().getCropAmount());
        assertEquals(5, app().getTime());
        assertEquals(5, saved().getInt("time", -1));
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("체력고갈", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(farm.isFinishing());
    }

    @Test
    public void labelsShowTheStateAndTheBestSeedAndToolOwned() {
        // Gochu and sweetPotato are owned, and the crop label names the sweetPotato line with
        // 20000, the earnMoney that ShopTest gets from that seed. Homi and kyengunki are owned,
        // and the image comes from kyengunki.
        app().setMoney(1234);
        app().setHealth(7);
        app().setCropAmount(30);
        app().setGochu(true);
        app().setSweetPotato(true);
        app().setHomi(true);
        app().setKyengunki(true);
        Farm farm = open(Farm.class);
        assertEquals("1234", text(farm, R.id.moneyView));
        assertEquals("7", text(farm, R.id.healthView));
        assertEquals("1 시", text(farm, R.id.timeView));
        assertEquals("30 / 5000", text(farm, R.id.cropAmountView));
        assertEquals("고구마 +20000원", text(farm, R.id.cropView));
        ImageView image = farm.findViewById(R.id.imageView);
        assertEquals(R.mipmap.kyengunkiitem, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
