/*
 * Runs the casino screen, where the lotto button plays a rewarded ad and each earned reward adds
 * 5000 to money in the shared gameDB object. The ad is loaded once in onCreate. A press shows it
 * only if loading has finished; otherwise it just logs. Money is saved and redrawn in the click
 * handler and again in the reward callback.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class casino extends AppCompatActivity {

    private SharedPreferences mPreferences;
    /**
     * Same preference file as the other screens, so Home.loadDB reads what is saved here.
     */
    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";

    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casino);

        // Created and loaded once per onCreate; both load callbacks are empty, so a failure shows
        // up only as isLoaded() returning false on a later press.
        rewardedAd = new RewardedAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        mPreferences = getSharedPreferences(SharedPrefFile,
                MODE_PRIVATE);

        // Runs after mPreferences is set but reads only gameDB, so it shows the money already in
        // memory.
        updateMode();

        // Declared final so the click handler and the reward callback created inside it can both
        // use it.
        final gameDB app = (gameDB)getApplication();

        Button lottoBuyButton = findViewById(R.id.lottoBuyButton);
        Button casinoExitButton = findViewById(R.id.casinoExitButton);

        lottoBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad has not loaded, money does not change; the press only logs and then
                // saves the unchanged state.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // This runs in a later callback, after the click handler has already
                            // saved and refreshed, so the reward is saved and shown here.
                            app.setMoney(app.getMoney()+5000);
                            saveDB();
                            updateMode();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // Ad failed to display.
                        }
                    };
                    // show returns before the player finishes the ad; the reward arrives later
                    // through onUserEarnedReward.
                    rewardedAd.show(casino.this, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
                saveDB();
                updateMode();
            }
        });


        casinoExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Move.class);
                startActivity(intent);
                // Saves after starting Move; the state is shared in memory, so this only writes it
                // to the preference file.
                saveDB();
            }
        });
    }

    /**
     * Redraws only the money label, the one value this screen changes.
     */
    void updateMode() {
        TextView moneyView;
        moneyView = findViewById(R.id.moneyView);

        gameDB app = (gameDB) getApplication();
        moneyView.setText(Integer.toString(app.getMoney()));

    }
    /**
     * Writes the same fourteen keys as the other screens, with apply() writing the file in the
     * background.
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
}
