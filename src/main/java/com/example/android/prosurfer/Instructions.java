/*
 * Shows the instructions layout and does nothing else on creation; openHomeIntent, a View click
 * handler, starts MainActivity to go back to the main menu.
 */
package com.example.android.prosurfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Instructions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
    }

    /**
     * This method is called when the rest button is clicked.
     */
    public void openHomeIntent(View view) {
        Intent homeIntent = new Intent(this, MainActivity.class);
        startActivity(homeIntent);
    }
}
