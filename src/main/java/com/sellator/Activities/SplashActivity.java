/*
 * Shows a splash for two seconds, then starts MainActivity and finishes itself, unless it is
 * destroyed before the delay ends.
 */
package com.sellator.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * The handler and runnable are kept as fields so that onDestroy can remove the exact runnable
     * that was posted.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Intent intent = new Intent(this, MainActivity.class);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                finish();
            }
        };
        // finish() runs right after the start, so pressing back in MainActivity never returns to
        // the splash.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends cancels the start of MainActivity.
        handler.removeCallbacks(runnable);
    }

}
