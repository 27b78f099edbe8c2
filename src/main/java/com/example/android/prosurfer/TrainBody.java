/*
 * Shows the body-training screen by inflating its layout, with no other behaviour.
 */
package com.example.android.prosurfer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TrainBody extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_body);
    }
}
