/*
 * Walks the navigation graph one edge at a time. Each check opens a fresh screen, taps one button
 * and compares the started Intent's class with the expected screen, so no game state or back stack
 * is involved.
 */
package com.lordaza.sjltycoon;

import static com.lordaza.sjltycoon.Screens.open;
import static com.lordaza.sjltycoon.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveTest {

    /**
     * tap returns null when nothing was started, so a button that starts no screen fails this
     * equality instead of passing.
     */
    private static void assertLeads(Class<? extends Activity> from, int id, Class<?> to) {
        assertEquals(to.getName(), tap(open(from), id));
    }

    @Test
    public void exitsLeadToMoveAndMoveToTheTown() {
        assertLeads(Home.class, R.id.homeExitButton, Move.class);
        assertLeads(Farm.class, R.id.farmExitButton, Move.class);
        assertLeads(casino.class, R.id.casinoExitButton, Move.class);
        assertLeads(Move.class, R.id.homeButton, Home.class);
        assertLeads(Move.class, R.id.farmButton, Farm.class);
        assertLeads(Move.class, R.id.marketButton, Market.class);
        assertLeads(Move.class, R.id.casinoButton, casino.class);
    }

    @Test
    public void marketLeadsToTheShopsAndTheirExitsBack() {
        assertLeads(Market.class, R.id.farmStoreButton, farmStore.class);
        assertLeads(Market.class, R.id.seedStoreButton, seedStore.class);
        assertLeads(Market.class, R.id.joomakButton, joomak.class);
        assertLeads(Market.class, R.id.marketExitButton, Move.class);
        // Each shop's exit leads back to Market, not to Move, so leaving a shop for the town map
        // takes two exits.
        assertLeads(farmStore.class, R.id.farmstoreExitButton, Market.class);
        assertLeads(seedStore.class, R.id.seedStoreExitButton, Market.class);
        assertLeads(joomak.class, R.id.joomakExitButton, Market.class);
    }
}
