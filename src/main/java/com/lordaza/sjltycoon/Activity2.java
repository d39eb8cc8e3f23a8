/*
 * Shows the second intro screen, whose newActivity button starts Home, the screen that restores
 * saved game data into memory.
 */
package com.lordaza.sjltycoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Activity2 extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2);



                // The id is the same as Activity1's, but findViewById searches only this
                // activity's own content view, so it finds the button in the activity2 layout.
                Button new_button = findViewById(R.id.newActivity);
                new_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), Home.class);
                        startActivity(intent);
                    }
                });
    }
}
