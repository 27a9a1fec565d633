package com.fennovo.video.player.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the camera code scanner that ScanActivity starts: no camera device runs here, so
 * the screen reads no code and returns RESULT_CANCELED at once, and ScanActivity keeps its code
 * entry as it was.
 */
public class ScanCameraActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanCameraActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
