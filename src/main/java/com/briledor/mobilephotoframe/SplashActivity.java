/*
 * Shows a full-screen splash for three seconds while an interstitial loads, then opens the home
 * screen, going through the ad if it loaded in time. The ad's close callback and the delayed
 * runnable are the two paths to MainActivityfffff, and the runnable finishes the splash on both.
 */
package com.briledor.mobilephotoframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        MobileAds.initialize(this, getString(R.string.app_id));

        // Prepare the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial1));
        // Loading starts at once so the ad has the whole three-second delay to finish.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClosed() {

                Intent i = new Intent(SplashActivity.this,MainActivityfffff.class);
                startActivity(i);
            }

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdClicked() {}
        });


        // new Handler() binds to the current thread's looper, the main one here, so the runnable
        // runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // If the load is still pending or has failed, there is no ad and the home screen
                // opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent i = new Intent(SplashActivity.this,MainActivityfffff.class);
                    startActivity(i);
                }
                // Called right after show or startActivity, so pressing back from the home screen
                // does not return to the splash.
                finish();
            }
        }, 3000);
    }
}
