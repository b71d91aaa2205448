package com.briledor.mobilephotoframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.c;
import android.view.Window;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

public class SplashActivity  extends c {

    private h interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        Window window = getWindow();
        window.setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        f().a().c();

        i.a(this, getString(R.string.app_id));

        // Prepare the interstitial ad
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.interstitial1));
        interstitialAd.a(new d_2.a_2().a());
        interstitialAd.a(new com.google.android.gms.ads.b_2() {
            @Override
            public void a() {}

            @Override
            public void b() {}

            @Override
            public void c() {

                Intent i = new Intent(SplashActivity.this,MainActivityfffff.class);
                startActivity(i);
            }

            @Override
            public void d() {}

            @Override
            public void a(int i) {}

            @Override
            public void e() {}
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (interstitialAd.a.a()) {
                    interstitialAd.a.c();

                } else {
                    Intent i = new Intent(SplashActivity.this,MainActivityfffff.class);
                    startActivity(i);
                }
                finish();
            }
        }, 3000);
    }
}
