package com.example.android.prosurfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Each choose method sets the static opponent fields before starting the next screen, so any class
 * can read the choice afterwards.
 */
public class ChoseOpponent extends AppCompatActivity {
    public static String opponent = "gabe"; //string used as a pointer for opponent name
    public static int opponentBoost = 9; //integer used as a pointer for corresponding opponent boost value

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_opponent);
    }



    /**
     * Starts Heat without setting the opponent, so the last choice stays, or Gabe if none was
     * made yet.
     */
    public void openHeatIntent(View v){
        Intent preHeat = new Intent(ChoseOpponent.this, Heat.class);
        startActivity(preHeat);
    }

    //Choose Gabe, triggered by Gabe`s surfer icon
    public void chooseGabe(View v){
        opponent = "gabe"; //setting values for gabe
        opponentBoost = 9;
        Intent preHeat = new Intent(ChoseOpponent.this, Heat.class);
        startActivity(preHeat);
    }

    //Choose Jim Jim, triggered by Jims surfer icon
    public void chooseJim(View v){
        // Jim Jim opens choose_jimjim rather than Heat.
        opponent = "Jim Jim"; //setting values for Jim
        opponentBoost = 10;
        Intent preHeat = new Intent(ChoseOpponent.this, choose_jimjim.class);
        startActivity(preHeat);
    }


}
