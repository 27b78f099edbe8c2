package com.example.android.prosurfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Home screen: starts the Mobile Ads SDK and routes each menu button to its screen. Every handler
 * starts a new activity without finishing this one, so Back returns here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for ad setup before the menu can
            // be used.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * This method is called when the heat button is clicked.
     */
    public void openHeatIntent(View view) {
        Intent openHeatIntent = new Intent(this, Heat.class);
        startActivity(openHeatIntent);
    }

    /**
     * This method is called when the compete button is clicked.
     */
    public void openCompeteIntent(View view) {
        Intent openCompeteIntent = new Intent(this, Compete.class);
        startActivity(openCompeteIntent);
    }

    /**
     * This method is called when the World Tour button is clicked.
     */
    public void openWorldTour(View view) {
        Intent worldTourIntent = new Intent(this, WorldTour.class);
        startActivity(worldTourIntent);
    }

    /**
     * This method is called when the instructions button is clicked.
     */
    public void openInstructions(View view) {
        Intent instructionsIntent = new Intent(this, Instructions.class);
        startActivity(instructionsIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainBodyIntent(View view) {
        Intent openTrainBodyIntent = new Intent(this, TrainBody.class);
        startActivity(openTrainBodyIntent);
    }

    /**
     * This method is called when the train button is clicked.
     */
    public void openTrainMindIntent(View view) {
        Intent openTrainMindIntent = new Intent(this, TrainMind.class);
        startActivity(openTrainMindIntent);
    }

    /**
     * This method is called when the player stats button is clicked.
     */
    public void openPlayerStatsIntent(View view) {
        Intent openPlayerStatsIntent = new Intent(this, PlayerStats.class);
        startActivity(openPlayerStatsIntent);
    }

}
