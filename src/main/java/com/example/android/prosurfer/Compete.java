/*
 * Menu screen that shows the compete layout and starts either the world tour or the opponent
 * chooser from its click handlers.
 */
package com.example.android.prosurfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Compete extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete);
    }

    public void openWorldTour(View v){
        Intent worldTour = new Intent (Compete.this, WorldTour.class);
        startActivity(worldTour);
    }

    /**
     * Opens the chooser, where tapping a surfer stores that opponent's name and boost in static
     * fields.
     */
    public void openChooseOpponentIntent(View v){
        Intent opponent = new Intent (Compete.this, ChoseOpponent.class);
        startActivity(opponent);
    }
}
