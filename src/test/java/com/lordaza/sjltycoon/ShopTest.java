/*
 * Checks the three shops through the shared state. A purchase with too little money changes
 * nothing, and the file still holds that money afterwards. A tool or seed purchase sets
 * farmingPower or earnMoney, marks every cheaper item owned and disables their buttons. Food turns
 * money into health, and one dish also sets time to 0.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** farmStore, seedStore and joomak. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Owned items have their buy buttons disabled, so this tells owned from not owned on screen.
     */
    private static boolean enabled(Activity screen, int id) {
        return screen.findViewById(id).isEnabled();
    }

    @Test
    public void aToolSetsFarmingPowerAndOwnsTheCheaperOnes() {
        // 4999 is below homi's price, so the tap leaves money, power, ownership and the button as
        // they were.
        app().setMoney(4999);
        farmStore store = open(farmStore.class);
        tap(store, R.id.homiBuyButton);
        assertEquals(4999, app().getMoney());
        assertEquals(1, app().getFarmingPower());
        assertFalse(app().getHomi());
        assertTrue(enabled(store, R.id.homiBuyButton));
        assertEquals(4999, saved().getInt("money", -1));

        // Buying kyengunki from 600000 leaves 100000, so it costs 500000. It sets power to 50 and
        // marks homi owned too, while porter stays on sale.
        app().setMoney(600000);
        tap(store, R.id.kyengunkiBuyButton);
        assertEquals(100000, app().getMoney());
        assertEquals(50, app().getFarmingPower());
        assertTrue(app().getHomi() && app().getKyengunki());
        assertFalse(app().getPorter());
        assertFalse(enabled(store, R.id.homiBuyButton) || enabled(store, R.id.kyengunkiBuyButton));
        assertTrue(enabled(store, R.id.porterBuyButton));
        assertEquals(50, saved().getInt("farmingPower", -1));
        assertEquals("100000", text(store, R.id.moneyView));
    }

    @Test
    public void aSeedSetsEarnMoneyAndOwnsTheCheaperOnes() {
        app().setMoney(999999);
        seedStore store = open(seedStore.class);
        tap(store, R.id.gochuBuyButton);
        assertEquals(999999, app().getMoney());
        assertEquals(5000, app().getEarnMoney());
        assertFalse(app().getGochu());
        assertTrue(enabled(store, R.id.gochuBuyButton));
        assertEquals(999999, saved().getInt("money", -1));

        // 2500000 minus the sweetPotato price leaves 500000, so the seed costs 2000000. earnMoney
        // becomes 20000, gochu is owned along with it, and baechu stays buyable.
        app().setMoney(2500000);
        tap(store, R.id.sweetPotataoBuyButton);
        assertEquals(500000, app().getMoney());
        assertEquals(20000, app().getEarnMoney());
        assertTrue(app().getGochu() && app().getSweetPotato());
        assertFalse(app().getBaechu());
        assertFalse(enabled(store, R.id.gochuBuyButton) || enabled(store, R.id.sweetPotataoBuyButton));
        assertTrue(enabled(store, R.id.baechuBuyButton));
        assertEquals(20000, saved().getInt("earnMoney", -1));
        assertEquals("500000", text(store, R.id.moneyView));
    }

    @Test
    public void foodTradesMoneyForHealth() {
        app().setMoney(499);
        app().setHealth(90);
        joomak shop = open(joomak.class);
        tap(shop, R.id.serialgookbabBuyButton);
        assertEquals(499, app().getMoney());
        assertEquals(90, app().getHealth());
        assertEquals(499, saved().getInt("money", -1));

        // The foods are tapped in a row on one screen. Serialgookbab takes 500 and adds 30 health
        // (9500 to 9000, 90 to 120). Cheeseburger takes 5000, leaves health at 100 and sets time
        // to 0. Piggookbab takes the last 4000 and adds 100, so health reaches 200.
        app().setMoney(9500);
        tap(shop, R.id.serialgookbabBuyButton);
        assertEquals(9000, app().getMoney());
        assertEquals(120, app().getHealth());
        app().setTime(7);
        tap(shop, R.id.cheeseburgerBuyButton);
        assertEquals(4000, app().getMoney());
        assertEquals(100, app().getHealth());
        assertEquals(0, app().getTime());
        tap(shop, R.id.piggookbabBuyButton);
        assertEquals(0, app().getMoney());
        assertEquals(200, app().getHealth());
        assertEquals(200, saved().getInt("health", -1));
        assertEquals("200", text(shop, R.id.healthView));
    }
}
