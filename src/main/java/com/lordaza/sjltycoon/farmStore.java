/*
 * Runs the farm tool shop. Each of the four buy buttons checks money against a fixed price,
 * deducts it, and sets farmingPower to a fixed value. It also sets the owned flag for that tool
 * and for every cheaper one. After each press, saveDB persists the whole state and updateMode
 * redraws the money label and disables the buttons of owned tools. The exit button returns to
 * Market.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class farmStore extends AppCompatActivity {

    private SharedPreferences mPreferences;
    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_store);

        mPreferences = getSharedPreferences(SharedPrefFile,
                MODE_PRIVATE);

        // Runs before the listeners are attached, so buttons for tools already owned are disabled
        // as soon as the screen opens.
        updateMode();

        final gameDB app = (gameDB)getApplication();

        Button homiBuyButton = findViewById(R.id.homiBuyButton);
        Button kyengunkiBuyButton = findViewById(R.id.kyengunkiBuyButton);
        Button porterBuyButton = findViewById(R.id.porterBuyButton);
        Button tractorBuyButton = findViewById(R.id.tractorBuyButton);
        Button farmstoreExitButton = findViewById(R.id.farmstoreExitButton);

        homiBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The >= check lets an exact balance buy, so 5000 money pays for the first tool
                // and leaves 0.
                if(app.getMoney() >= 5000){
                    app.setMoney(app.getMoney()-5000);
                    // farmingPower is replaced with the tier's value, not added to: prices 5000,
                    // 500000, 7000000 and 20000000 give 5, 50, 1000 and 5000.
                    app.setFarmingPower(5);
                    app.setHomi(true);
                }
                // Saves and redraws even when the purchase fails, so a press without enough money
                // just rewrites the same state.
                saveDB();
                updateMode();
            }
        });
        kyengunkiBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(app.getMoney() >= 500000){
                    app.setMoney(app.getMoney()-500000);
                    app.setFarmingPower(50);
                    // Setting every cheaper flag too makes updateMode disable all lower buy
                    // buttons, and makes Farm's image checks pick the highest tier.
                    app.setHomi(true);
                    app.setKyengunki(true);
                }
                saveDB();
                updateMode();
            }
        });
        porterBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(app.getMoney() >= 7000000){
                    app.setMoney(app.getMoney()-7000000);
                    app.setFarmingPower(1000);
                    app.setHomi(true);
                    app.setKyengunki(true);
                    app.setPorter(true);
                }
                saveDB();
                updateMode();
            }
        });
        tractorBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(app.getMoney() >= 20000000){
                    app.setMoney(app.getMoney()-20000000);
                    app.setFarmingPower(5000);
                    app.setHomi(true);
                    app.setKyengunki(true);
                    app.setPorter(true);
                    // The top tier sets all four flags, so every buy button is disabled after the
                    // redraw.
                    app.setTractor(true);
                }
                saveDB();
                updateMode();
            }
        });

        farmstoreExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to Market rather than Move; the save runs after startActivity, and the
                // state is shared in memory anyway.
                Intent intent = new Intent(getApplicationContext(), Market.class);
                startActivity(intent);
                saveDB();
            }
        });
    }

    /**
     * Only calls setEnabled(false), so within one screen a disabled button is never enabled again.
     */
    void updateMode() {
        TextView moneyView;
        Button homiBuyButton,kyengunkiBuyButton,porterBuyButton,tractorBuyButton;
        moneyView = findViewById(R.id.moneyView);
        homiBuyButton = findViewById(R.id.homiBuyButton);
        kyengunkiBuyButton = findViewById(R.id.kyengunkiBuyButton);
        porterBuyButton = findViewById(R.id.porterBuyButton);
        tractorBuyButton = findViewById(R.id.tractorBuyButton);

        gameDB app = (gameDB) getApplication();
        moneyView.setText(Integer.toString(app.getMoney()));
        if(app.getHomi()){
            homiBuyButton.setEnabled(false);
        }
        if(app.getKyengunki()){
            kyengunkiBuyButton.setEnabled(false);
        }
        if(app.getPorter()){
            porterBuyButton.setEnabled(false);
        }
        if(app.getTractor()){
            tractorBuyButton.setEnabled(false);
        }

    }
    /**
     * Same fourteen keys as the other screens, written to the file in the background by apply().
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
