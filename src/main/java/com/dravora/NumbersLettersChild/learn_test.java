/*
 * Menu screen with two choices that both open animalfruitslearn, passing "shapes" or "colors" as
 * the "type" extra. A tap first stores the intent in a shared field; if an interstitial ad is
 * loaded, it is shown and the ad listener starts that intent when the ad closes, otherwise the
 * intent starts at once. A back button and a banner ad complete the screen.
 */
package com.dravora.NumbersLettersChild;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class learn_test extends AppCompatActivity {
    LinearLayout shapes, colors;
    ImageButton backActivity;
    /**
     * Set by each click handler before the ad is shown and read by onAdClosed, so a closed ad
     * opens the screen that was tapped last.
     */
    Intent intent;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_test);
        shapes = (LinearLayout) findViewById(R.id.shapes);
        colors = (LinearLayout) findViewById(R.id.colors);
        backActivity = (ImageButton) findViewById(R.id.backActivity);

            // banner ad
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


        // interstitial ad, reloaded after each close
        mInterstitialAd = new InterstitialAd(learn_test.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // This listener turns an ad close into navigation; without it, a shown ad would leave the
        // user on this menu.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading again right away gives the next tap a chance to show an ad as well.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                startActivity(intent);
            }
        });

        shapes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 intent = new Intent(learn_test.this, animalfruitslearn.class);
                intent.putExtra("type","shapes");
                // When no ad is ready, the tap navigates at once instead of waiting for one.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });

        colors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(learn_test.this, animalfruitslearn.class);
                intent.putExtra("type","colors");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(intent);
                }

            }
        });

        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
