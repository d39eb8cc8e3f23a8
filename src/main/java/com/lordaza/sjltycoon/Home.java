/*
 * Runs the home screen, which restores the saved game into the gameDB application object and lets
 * the player sleep to regain health. onCreate must call loadDB before updateMode so the labels
 * show the restored values. Each sleep press adds one health point, capped at 100, and two hours,
 * wrapping past midnight. It then saves, redraws, and shows an interstitial ad if one has finished
 * loading.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Home extends AppCompatActivity {


    private SharedPreferences mPreferences;


    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";

    /**
     * Requested once in onCreate; isLoaded is checked before each show.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The completion listener is empty, so loading the interstitial below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mPreferences = getSharedPreferences(SharedPrefFile,
                MODE_PRIVATE);

        Button homeExitButton = findViewById(R.id.homeExitButton);
        Button sleepButton = findViewById(R.id.sleepButton);


        // Must run before updateMode and before any sleep press, since both read the restored
        // values.
        loadDB();
        updateMode();

        final gameDB app = (gameDB)getApplication();

        // Leaves without saving; the state remains in gameDB, and the next save on any screen
        // writes it.
        homeExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Move.class);
                startActivity(intent);
            }
        });
        sleepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 100, health gains one point per sleep. A value above 100 still gains the
                // point and is then clamped, e.g. 150 becomes 151 and then 100.
                if(app.getHealth()!=100) {
                    app.setHealth(app.getHealth() + 1);
                }
                if(app.getHealth()>100){
                    app.setHealth(100);
                }
                app.setTime(app.getTime()+2);
                // Time wraps to exactly 0 instead of keeping the remainder, so 23 becomes 25 and
                // then 0, and 22 becomes 24 and then 0.
                if(app.getTime() >= 24){
                    app.setTime(0);
                }
                saveDB();
                updateMode();
                // The ad is shown after saving, so the new state is already stored before the ad
                // covers the screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

    }

    void updateMode() {
        TextView moneyView, healthView, timeView;
        moneyView = findViewById(R.id.moneyView);
        healthView = findViewById(R.id.healthView);
        timeView = findViewById(R.id.timeView);
        gameDB app = (gameDB) getApplication();
        moneyView.setText(Integer.toString(app.getMoney()));
        healthView.setText(Integer.toString(app.getHealth())+" / 100");
        timeView.setText(Integer.toString(app.getTime())+" 시");

    }
    /**
     * Uses the same fourteen keys as the other screens; a key added here must also be read in
     * loadDB to survive a restart.
     */
    void saveDB() {
        gameDB app = (gameDB) getApplication();


        SharedPreferences.Editor preferencesEditor = mPreferences.edit();
        preferencesEditor.putInt("farmingPower", app.getFarmingPower());
        preferencesEditor.putInt("earnMoney", app.getEarnMoney());
        preferencesEditor.putInt("money", app.getMoney());
        preferencesEditor.putInt("health", app.getHealth());
        preferencesEditor.putInt("time", app.getTime());
        preferencesEditor.putInt("cropAmount", app.getCropAmount());
        preferencesEditor.putBoolean("homi",app.getHomi());
        preferencesEditor.putBoolean("kyengunki",app.getKyengunki());
        preferencesEditor.putBoolean("porter",app.getPorter());
        preferencesEditor.putBoolean("tractor",app.getTractor());
        preferencesEditor.putBoolean("gochu",app.getGochu());
        preferencesEditor.putBoolean("sweetPotato",app.getSweetPotato());
        preferencesEditor.putBoolean("baechu",app.getBaechu());
        preferencesEditor.putBoolean("radish",app.getRadish());
        preferencesEditor.apply();
    }
    void loadDB(){
        gameDB app = (gameDB)getApplication();


        // Each read uses the current in-memory value as its default, so a missing key keeps
        // gameDB's onCreate value, e.g. health 0 and time 1 on a first launch.
        app.setFarmingPower(mPreferences.getInt("farmingPower",app.getFarmingPower()));
        app.setEarnMoney(mPreferences.getInt("earnMoney",app.getEarnMoney()));
        app.setMoney(mPreferences.getInt("money",app.getMoney()));
        app.setHealth(mPreferences.getInt("health",app.getHealth()));
        app.setTime(mPreferences.getInt("time",app.getTime()));
        app.setCropAmount(mPreferences.getInt("cropAmount",app.getCropAmount()));
        app.setHomi(mPreferences.getBoolean("homi",app.getHomi()));
        app.setKyengunki(mPreferences.getBoolean("kyengunki",app.getKyengunki()));
        app.setPorter(mPreferences.getBoolean("porter",app.getPorter()));
        app.setTractor(mPreferences.getBoolean("tractor",app.getTractor()));
        app.setGochu(mPreferences.getBoolean("gochu",app.getGochu()));
        app.setSweetPotato(mPreferences.getBoolean("sweetPotato",app.getSweetPotato()));
        app.setBaechu(mPreferences.getBoolean("baechu",app.getBaechu()));
        app.setRadish(mPreferences.getBoolean("radish",app.getRadish()));
    }
}
