/*
 * Offers a single opponent choice: the handler stores "Jim Jim" in ChoseOpponent's static field,
 * not this class's own, and opens the Heat screen.
 */
package com.example.android.prosurfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class choose_jimjim extends AppCompatActivity {
public static String opponent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_jimjim);
    }
    public void chooseJim(View v) {
        ChoseOpponent.opponent = "Jim Jim";
        Intent intentBack = new Intent(this, Heat.class);
        startActivity(intentBack);
    }
}
