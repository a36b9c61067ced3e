/*
 * Shows a full-screen splash layout while a bundled sound plays and, when the timer is enabled,
 * closes itself after a fixed delay and opens MainActivity. onCreate creates the player and
 * schedules the switch. onResume starts playback, onPause pauses it, and onDestroy cancels any
 * pending switch and releases the player. Every lifecycle method therefore relies on onCreate
 * having created the player.
 */
package com.dravarex.narendramodiapp;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

public class SplashScreen extends AppCompatActivity {
    /**
     * Delay in milliseconds, so the switch happens six seconds after onCreate.
     */
    private static final int SPLASH_DURATION = 6000;
    private Context mCon;
    private MediaPlayer mPlayer;
    private boolean enableTimer=true;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash_screen);

        handler = new Handler();
        mCon=this;
        mPlayer =MediaPlayer.create(getApplicationContext(),R.raw.shankh);

        Bundle bundle=getIntent().getExtras();
        // With no extras the timer stays on. An intent carrying enableTimer=false keeps the splash
        // open with the sound looping instead of moving on.
        if (bundle!=null){
            enableTimer=bundle.getBoolean("enableTimer",true);
            mPlayer.setLooping(true);
        }

        Log.d("splash screen","timer "+enableTimer);
        if (enableTimer){
            // A timed splash turns looping off, so the sound plays through once during the delay
            // instead of repeating.
            mPlayer.setLooping(false);
            Log.d("splash screen","delay started");
            handler.postDelayed(new Runnable() {
                public void run() {
                    // finish() comes first so the splash leaves the back stack, and pressing back
                    // in MainActivity does not return here.
                    finish();
                    // After the splash delay this will be called. And next Activity created.
                    Intent i = new Intent(mCon, MainActivity.class);
                    startActivity(i);
                }
            }, SPLASH_DURATION);
        }


    }



    @Override
    protected void onResume() {
        // Playback starts here rather than in onCreate, so it also restarts after onPause has
        // paused it; start() continues from the paused position.
        if (!mPlayer.isPlaying())
            mPlayer.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mPlayer.isPlaying())
        mPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        enableTimer=!enableTimer;
        // A splash left or turned before the delay ends must not open MainActivity.
        handler.removeCallbacksAndMessages(null);
        if (mPlayer !=null){
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
    }
}
