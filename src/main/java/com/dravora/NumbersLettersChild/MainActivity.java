/*
 * Runs the home menu: seven tiles each open a learning or game screen, passing a "type" extra
 * where that screen serves more than one list, and first show a preloaded interstitial when one is
 * ready. The chosen Intent is kept in a shared field so the ad's close callback can start it after
 * the ad is dismissed. On each resume the activity reads the "childNiny" node of the Firebase
 * Realtime Database into Global.FireBaseAds and fills the banner image and text from it. Pressing
 * back shows an ad dialog built from that same record, and its finish button leads to a one-time
 * rating prompt remembered in preferences.
 */
package com.dravora.NumbersLettersChild;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class MainActivity extends AppCompatActivity {
    LinearLayout letterReading, writting, fruits, animals, shapes, wordGame, letterGame;
    TextView txtAd;
    boolean AppUrl, textUrl, imagUrl;
    /**
     * Screen size in pixels, read once per onCreate; only screenWidth is used, to size the
     * back-dialog image.
     */
    private int screenWidth, screenHeight;
    ImageButton imgbtAd;
    String urlApp;
    RelativeLayout relativeAd;
    private DatabaseReference databaseReference;
    ProgressBar progress;

    /**
     * Destination of the last tile click; written before the interstitial is shown and read by
     * onAdClosed, so each click must assign it before calling show().
     */
    Intent intent;
    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        imgbtAd = (ImageButton) findViewById(R.id.imgbtAd);
        txtAd = (TextView) findViewById(R.id.textAd);

        relativeAd = (RelativeLayout) findViewById(R.id.relativeAd);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first ad is requested here and onAdClosed requests each next one; while a request is
        // in flight isLoaded is false, so clicks then open screens directly.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // after the interstitial closes, preload the next one and open the chosen screen
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                startActivity(intent);
            }
        });
        letterReading = (LinearLayout) findViewById(R.id.letterReading);
        writting = (LinearLayout) findViewById(R.id.writting);
        fruits = (LinearLayout) findViewById(R.id.fruits);
        animals = (LinearLayout) findViewById(R.id.animals);
        shapes = (LinearLayout) findViewById(R.id.shapes);
        wordGame = (LinearLayout) findViewById(R.id.wordGame);
        letterGame = (LinearLayout) findViewById(R.id.letterGame);
        letterReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile follows the same pattern: set intent, then show the interstitial if
                // one is loaded, so the screen opens when it closes, or else start the screen at
                // once.
                intent = new Intent(MainActivity.this, letters.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }


            }
        });
        writting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, drawing.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }

            }
        });
        fruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, animalfruitslearn.class);
                // animalfruitslearn picks its item list from this extra; "fruits" and "animals"
                // are the values this menu sends.
                intent.putExtra("type", "fruits");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }


            }
        });
        animals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, animalfruitslearn.class);
                intent.putExtra("type", "animals");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }

            }
        });
        shapes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, learn_test.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }

            }
        });
        wordGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(MainActivity.this, game.class);
                // game receives "words" here and "letters" from the letter tile; the same activity
                // class serves both.
                intent.putExtra("type", "words");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }

            }
        });
        letterGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, game.class);
                intent.putExtra("type", "letters");

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(intent);
                }

            }
        });
        relativeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Global.FireBaseAds is still null, or building or starting the view intent
                // throws, the catch opens this package's own store page instead.
                try {

                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Global.FireBaseAds.getAppUrl()));
                    startActivity(intent);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Skipped entirely when offline, leaving Global.FireBaseAds and the banner as they were after
     * the last successful fetch.
     */
    private void loadAdFromFireBase() {
        if (isNetworkConnected()) {
            // Reads the node once rather than listening, so later server changes reach the app
            // only on the next onResume.
            databaseReference = FirebaseDatabase.getInstance().getReference().child("childNiny");
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // dataSnapshot.getValue returns null when the node is missing; the banner is
                    // then left as it is.
                    Global.FireBaseAds = dataSnapshot.getValue(Ads.class);
                    if (Global.FireBaseAds == null)
                        return;
                    // Picasso loads the image asynchronously into the banner button, while the
                    // text is set at once.
                    Picasso.with(MainActivity.this).load(Global.FireBaseAds.getImagUrl1()).into(imgbtAd);
                    txtAd.setText(Global.FireBaseAds.getText1());
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Reports true for a connected or connecting active network, and false when the connectivity
     * service is unavailable or there is no active network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void onResume() {
        // Refetching on every resume keeps the banner and the back dialog in step with the
        // database each time the menu comes back into view.
        loadAdFromFireBase();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The ad dialog needs both a connection, since its image is loaded from a URL, and a
        // fetched record; otherwise back keeps its default behaviour.
        if (isNetworkConnected() && Global.FireBaseAds != null) {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_ads);
            Button download = (Button) dialog.findViewById(R.id.btDownload);
            Button finish = (Button) dialog.findViewById(R.id.btFinish);
            TextView title = (TextView) dialog.findViewById(R.id.txtTitle);
            ImageView img = (ImageView) dialog.findViewById(R.id.imgAd1);
            dialog.show();
            title.setText(Global.FireBaseAds.getText2());
            // Scales the image to full screen width and 60% of that in height, e.g. 1080 px wide
            // gives 1080 by 648.
            Picasso.with(MainActivity.this).load(Global.FireBaseAds.getImagUrl2()).resize(screenWidth,Math.round(screenWidth*0.6f)).into(img);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same fallback as the banner: if opening the ad's URL throws, this app's own
                    // store page opens, and the dialog is dismissed either way.
                    try {

                        Intent downloadInt = new Intent(Intent.ACTION_VIEW, Uri.parse(Global.FireBaseAds.getAppUrl()));
                        startActivity(downloadInt);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Intent downloadInt = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(downloadInt);
                        dialog.dismiss();
                    }
                }
            });
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for a rating only until the user has accepted once; after that this
                    // button closes the dialog and the activity.
                    boolean rated = getPreferences(MainActivity.MODE_PRIVATE).getBoolean("isRated", false);
                    if (!rated) {
                        ShowDialog();
                    } else {
                        dialog.dismiss();
                        finish();
                    }
                }
            });

        } else {
            super.onBackPressed();
        }
    }


    /**
     * Rating prompt; it is cancelable, so touching outside or pressing back closes only this
     * prompt and leaves isRated unset.
     */
    void ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("اذا اعجبك التطبيق ادعمنا بخمس نجوم");
        builder.setCancelable(true);
        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getPreferences uses this activity's private preferences file, the same one the
                // finish button reads; commit writes synchronously, so the flag is stored before
                // the store opens.
                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putBoolean("isRated", true);
                editor.commit();
                // The market scheme opens the store app directly; the flag is already set, so the
                // prompt is not shown again even if the user never rates.
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);

            }
        });
        builder.setNegativeButton("لاحقا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the whole menu activity without setting the flag, so the prompt
                // returns on a later back press.
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
