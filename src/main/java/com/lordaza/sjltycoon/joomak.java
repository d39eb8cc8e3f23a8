/*
 * Runs a food shop screen where three buttons trade money for health on the shared gameDB
 * application object. Each click deducts the price only when money covers it, and then always
 * saves the whole game state to the private preferences file and refreshes the money and health
 * text. The exit button opens Market and saves. updateMode looks up views, so it can only run
 * after setContentView.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class joomak extends AppCompatActivity {

    /**
     * The same file name is used by seedStore, so both screens read and write one store, and the
     * keys in saveDB must match across them.
     */
    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joomak);

        //Start Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // This must be assigned before any saveDB call, because saveDB calls edit() on it.
        mPreferences = getSharedPreferences(SharedPrefFile, MODE_PRIVATE);
        // Shows the current gameDB money and health as soon as the layout exists.
        updateMode();

        //Get Global Data
        final gameDB app = (gameDB)getApplication();

        //Get Button
        final Button serialgookbabBuy = findViewById(R.id.serialgookbabBuyButton);
        final Button cheeseburgerBuy = findViewById(R.id.cheeseburgerBuyButton);
        final Button piggookbabBuy = findViewById(R.id.piggookbabBuyButton);
        final Button joomakExit = findViewById(R.id.joomakExitButton);

        //Set Button Click Listener
        serialgookbabBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check uses >=, so money of exactly 500 buys and leaves 0, while 499 changes
                // nothing.
                if(app.getMoney() >= 500) {
                    app.setMoney(app.getMoney()-500);
                    // Adds 30 with no upper limit, so health 90 becomes 120.
                    app.setHealth(app.getHealth()+30);
                }
                // Runs even when the purchase was refused, rewriting the unchanged values.
                saveDB();
                updateMode();
            }
        });
        cheeseburgerBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(app.getMoney() >= 5000) {
                    app.setMoney(app.getMoney()-5000);
                    // Health is set rather than added, so 150 drops to 100, and time goes back to
                    // 0 whatever it was.
                    app.setHealth(100);
                    app.setTime(0);
                }
                saveDB();
                updateMode();
            }
        });
        piggookbabBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(app.getMoney() >= 4000) {
                    app.setMoney(app.getMoney()-4000);
                    // A flat 200 replaces the current health instead of adding to it.
                    app.setHealth(200);
                }
                saveDB();
                updateMode();
            }
        });

        joomakExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), Market.class);
                startActivity(myIntent);
                // startActivity returns at once, so this write still runs while the activity is
                // alive.
                saveDB();
            }
        });
    }

    /**
     * Reads gameDB on each call, so after a click it shows the values the handler just changed.
     */
    void updateMode() {
        //Get TextView
        final TextView moneyText = findViewById(R.id.moneyView);
        final TextView healthText = findViewById(R.id.healthView);
        //Get Global Data
        final gameDB app = (gameDB)getApplication();
        //Update View
        moneyText.setText(Integer.toString(app.getMoney()));
        healthText.setText(Integer.toString(app.getHealth()));
    }

    /**
     * Copies every gameDB field into one editor under fixed keys; apply() commits them together
     * and writes to disk in the background without reporting failure.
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
