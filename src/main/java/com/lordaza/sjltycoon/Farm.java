/*
 * Runs the work screen. Each work press spends one hour and one health point, adds farmingPower to
 * the crop count, and pays earnMoney when the count reaches 5000. Warning dialogs close the screen
 * at night or when health runs out. All state lives in the shared gameDB application object, and
 * this screen never reads the preference file, so it shows whatever is already in memory. After
 * each press, saveDB writes the full state and updateMode redraws the labels and the item image.
 */
package com.lordaza.sjltycoon;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Farm extends AppCompatActivity {

    private SharedPreferences mPreferences;

    /**
     * Must match the file name the other screens use, so that Home.loadDB reads what this screen
     * writes.
     */
    private String SharedPrefFile = "com.lordaza.sjltycoom.SharedPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm);

        mPreferences = getSharedPreferences(SharedPrefFile,
                MODE_PRIVATE);

        Button farmExitButton = findViewById(R.id.farmExitButton);
        Button workButton = findViewById(R.id.workButton);
        updateMode();

        final gameDB app = (gameDB)getApplication();




        farmExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Move.class);
                startActivity(intent);
                // The state stays in gameDB in memory; this save only writes it to the preference
                // file.
                saveDB();
            }
        });

        workButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour 19 is the last one that allows work: working moves it to 20, and the check
                // below raises the sleep warning in the same click.
                if(app.getTime() <= 19 && app.getHealth()!=0) {    //시간이 20시 미만이고 체력이 있을때
                    app.setCropAmount(app.getCropAmount()+app.getFarmingPower());
                    app.setTime(app.getTime()+1); //1시간 씩 추가
                    app.setHealth(app.getHealth()-1); //힘1씩소모

                    // The payout resets the count to zero, so any overflow is dropped: with power
                    // 5 at 4998 the count becomes 5003, earnMoney is paid once, and the count goes
                    // back to 0.
                    if(app.getCropAmount() >= 5000) {
                        app.setMoney(app.getMoney() + app.getEarnMoney());
                        app.setCropAmount(0);
                    }
                }
                // Both checks also run when no work was done, so pressing again at 20 or with no
                // health just reopens the warning, and both dialogs can open from one click.
                if(app.getTime() >= 20) { //20시 이상일때 경고창 호출
                    sleepAlert();
                }
                if(app.getHealth() <= 0) { //체력이 0 이하일때 경고창 호출
                    healthAlert();
                }
                saveDB();
                updateMode();
            }
        });

    }

    void updateMode() {
        TextView moneyView, healthView, timeView,cropView,cropAmountView;
        ImageView imageView;
        moneyView = findViewById(R.id.moneyView);
        healthView = findViewById(R.id.healthView);
        timeView = findViewById(R.id.timeView);
        cropView = findViewById(R.id.cropView);
        cropAmountView = findViewById(R.id.cropAmountView);
        imageView = findViewById(R.id.imageView);

        gameDB app = (gameDB) getApplication();


        moneyView.setText(Integer.toString(app.getMoney()));
        healthView.setText(Integer.toString(app.getHealth()));
        timeView.setText(Integer.toString(app.getTime())+" 시");
        cropAmountView.setText(Integer.toString(app.getCropAmount())+" / 5000");

        // These checks have no else, so when several crop flags are true the last one, radish,
        // sets the label; if none is true, the label keeps its current text.
        if(app.getGochu()){
            cropView.setText("고추 +10000원");
        }
        if(app.getSweetPotato()){
            cropView.setText("고구마 +20000원");
        }
        if(app.getBaechu()){
            cropView.setText("배추 +40000원");
        }
        if(app.getRadish()){
            cropView.setText("무 +60000원");
        }
        // The same last-wins order applies to the image, so the highest tier owned is shown, since
        // farmStore sets every cheaper flag along with it.
        if(app.getHomi()){
            imageView.setImageResource(R.mipmap.homiitem);
        }
        if(app.getKyengunki()){
            imageView.setImageResource(R.mipmap.kyengunkiitem);
        }
        if(app.getPorter()){
            imageView.setImageResource(R.mipmap.porteritem);
        }
        if(app.getTractor()){
            imageView.setImageResource(R.mipmap.tractoritem);
        }

    }

    /**
     * Writes all fourteen values under the keys Home.loadDB reads; apply() updates the in-memory
     * preferences at once and writes the file in the background.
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
    //경고창 호출 함수
    void sleepAlert() {
        new AlertDialog.Builder(Farm.this)
                .setTitle("취침시간")
                .setMessage("20시 이후엔 자야합니다.")
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Closing the dialog finishes Farm, so the player returns to whatever
                        // screen lies below it on the back stack.
                        finish();
                    }
                })
                .create()
                .show();
    }
    void healthAlert() {
        new AlertDialog.Builder(Farm.this)
                .setTitle("체력고갈")
                .setMessage("체력이 없을땐 자야합니다.")
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create()
                .show();
    }
}
