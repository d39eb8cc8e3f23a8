/*
 * Runs a seed shop screen that sells four crop tiers at rising prices through the shared gameDB
 * object. A purchase deducts the price, sets earnMoney to that tier's fixed rate, and marks that
 * crop and every cheaper one as owned. After each click it saves all state to the shared
 * preferences file and refreshes. updateMode then disables the button of every owned crop, so
 * buying a higher tier also locks the lower ones. The exit button returns to Market.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class seedStore extends AppCompatActivity {

    /**
     * This is the same store joomak writes to, so both screens share one saved game.
     */
    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seed_store);

        mPreferences = getSharedPreferences(SharedPrefFile, MODE_PRIVATE);
        // Disables crops that are already owned before any click, so a restored game opens with
        // those buttons locked.
        updateMode();

        //Get Global Data
        final gameDB app = (gameDB)getApplication();

        //Get Button
        final Button gochuBuy = findViewById(R.id.gochuBuyButton);
        final Button sweetPotatoBuy = findViewById(R.id.sweetPotataoBuyButton);
        final Button baechuBuy = findViewById(R.id.baechuBuyButton);
        final Button radishBuy = findViewById(R.id.radishBuyButton);
        final Button seedStoreExit = findViewById(R.id.seedStoreExitButton);

        //Set Button Click Listener
        gochuBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Price check uses >=, so exactly 1000000 buys gochu and leaves 0.
                if(app.getMoney() >= 1000000) {
                    app.setMoney(app.getMoney()-1000000);
                    // earnMoney is replaced, not increased, so the rate equals the most recently
                    // bought tier.
                    app.setEarnMoney(10000);
                    app.setGochu(true);
                }
                // Runs whether or not money covered the price.
                saveDB();
                updateMode();
            }
        });
        sweetPotatoBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(app.getMoney() >= 2000000) {
                    app.setMoney(app.getMoney()-2000000);
                    app.setEarnMoney(20000);
                    // Also flags gochu, so after this purchase the gochu button is disabled even
                    // if it was never bought.
                    app.setGochu(true);
                    app.setSweetPotato(true);
                }
                saveDB();
                updateMode();
            }
        });
        baechuBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(app.getMoney() >= 4000000) {
                    app.setMoney(app.getMoney()-4000000);
                    // For example, money of 5000000 drops to 1000000, earnMoney becomes 40000, and
                    // the gochu, sweetPotato and baechu buttons all lock.
                    app.setEarnMoney(40000);
                    app.setGochu(true);
                    app.setSweetPotato(true);
                    app.setBaechu(true);
                }
                saveDB();
                updateMode();
            }
        });
        radishBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(app.getMoney() >= 6000000) {
                    app.setMoney(app.getMoney()-6000000);
                    // Buying the top tier sets all four flags, so every buy button is disabled
                    // afterwards.
                    app.setEarnMoney(60000);
                    app.setGochu(true);
                    app.setSweetPotato(true);
                    app.setBaechu(true);
                    app.setRadish(true);
                }
                saveDB();
                updateMode();
            }
        });

        seedStoreExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), Market.class);
                startActivity(myIntent);
                // startActivity does not block, so the save still runs here.
                saveDB();
            }
        });
    }

    void updateMode() {
        //Get TextView
        final TextView moneyText = findViewById(R.id.moneyView);
        //Get Button
        final Button gochuBuy = findViewById(R.id.gochuBuyButton);
        final Button sweetPotatoBuy = findViewById(R.id.sweetPotataoBuyButton);
        final Button baechuBuy = findViewById(R.id.baechuBuyButton);
        final Button radishBuy = findViewById(R.id.radishBuyButton);
        //Get Global Data
        final gameDB app = (gameDB)getApplication();

        moneyText.setText(Integer.toString(app.getMoney()));

        // These lines only disable buttons and never enable them, so a button stays locked for the
        // rest of this activity once its flag is true.
        if(app.getGochu()) gochuBuy.setEnabled(false);
        if(app.getSweetPotato()) sweetPotatoBuy.setEnabled(false);
        if(app.getBaechu()) baechuBuy.setEnabled(false);
        if(app.getRadish()) radishBuy.setEnabled(false);
    }

    /**
     * Writes the same keys in the same way as joomak.saveDB, so whichever screen saves last holds
     * the full current state.
     */
    void saveDB() {
        //Get Global Data
        final gameDB app = (gameDB)getApplication();

        SharedPreferences.Editor preferencesEditor = mPreferences.edit();

        preferencesEditor.putInt("farmingPower", app.getFarmingPower());
        preferencesEditor.putInt("earnMoney", app.getEarnMoney());
        preferencesEditor.putInt("money", app.getMoney());
        preferencesEditor.putInt("health", app.getHealth());
        preferencesEditor.putInt("time", app.getTime());
        preferencesEditor.putInt("cropAmount", app.getCropAmount());
        preferencesEditor.putBoolean("homi", app.getHomi());
        preferencesEditor.putBoolean("kyengunki", app.getKyengunki());
        preferencesEditor.putBoolean("porter", app.getPorter());
        preferencesEditor.putBoolean("tractor", app.getTractor());
        preferencesEditor.putBoolean("gochu", app.getGochu());
        preferencesEditor.putBoolean("sweetPotato", app.getSweetPotato());
        preferencesEditor.putBoolean("baechu", app.getBaechu());
        preferencesEditor.putBoolean("radish", app.getRadish());

        preferencesEditor.apply();
    }
}
