/*
 * Inflates the market layout and gives each of its four buttons a listener that starts one screen
 * through an explicit Intent naming that screen's class. The listeners share no state and read
 * nothing, so the only order the code needs is that setContentView runs before the findViewById
 * lookups. MoveTest taps each button and checks which class the started Intent names.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Market square, opened from Move and by the exits of the three shops. It leads to farmStore,
 * seedStore and joomak, and back to Move. It changes no game state, so it saves nothing.
 */
public class Market extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);

        // All four ids must be in activity_market; a missing one makes findViewById return null,
        // and the setOnClickListener call on it then throws.
        Button farmStoreButton = findViewById(R.id.farmStoreButton);
        Button seedStoreButton = findViewById(R.id.seedStoreButton);
        Button joomakButton = findViewById(R.id.joomakButton);
        Button marketExitButton = findViewById(R.id.marketExitButton);

        farmStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only supplies the package for the explicit component.
                // startActivity is called on this activity, so no new-task flag is needed.
                Intent intent = new Intent(getApplicationContext(), farmStore.class);
                startActivity(intent);
            }
        });
        seedStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), seedStore.class);
                startActivity(intent);
            }
        });
        joomakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), joomak.class);
                startActivity(intent);
            }
        });
        marketExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Move.class);
                startActivity(intent);
            }
        });
    }
}
