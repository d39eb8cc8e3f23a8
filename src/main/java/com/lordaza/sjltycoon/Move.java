/*
 * Inflates the town-map layout and binds four buttons, one per destination, each starting its
 * screen by an explicit Intent built from the destination class. There are no fields or shared
 * state. setContentView must come before the lookups, because findViewById searches the inflated
 * layout. MoveTest drives all four buttons.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Town map, opened by the exits of Home, Farm and casino. It leads to Home, Farm, Market and
 * casino and changes no game state, so it saves nothing.
 */
public class Move extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move);

        // If an id is missing from activity_move, findViewById returns null, and the matching
        // setOnClickListener call throws.
        Button homeButton = findViewById(R.id.homeButton);
        Button farmButton = findViewById(R.id.farmButton);
        Button marketButton = findViewById(R.id.marketButton);
        Button casinoButton = findViewById(R.id.casinoButton);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so nothing reaches the opened screen beyond its
                // class.
                Intent intent = new Intent(getApplicationContext(), Home.class);
                startActivity(intent);
            }
        });
        farmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Farm.class);
                startActivity(intent);
            }
        });
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Market.class);
                startActivity(intent);
            }
        });
        casinoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), casino.class);
                startActivity(intent);
            }
        });
    }
}
