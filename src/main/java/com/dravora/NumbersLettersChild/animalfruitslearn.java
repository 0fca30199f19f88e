/*
 * Shows one picture-and-word item at a time from a list chosen by the "type" extra, playing its
 * sound on each change and whenever the picture is tapped. onCreate must build the list with
 * FillArrays before playAudio and FillViews, since both read arrChilds at the current position.
 * Forward and back buttons step that position with wrap-around at both ends. A single MediaPlayer
 * is kept in media and released before each new sound and when the screen pauses or is left.
 */
package com.dravora.NumbersLettersChild;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class animalfruitslearn extends AppCompatActivity {
    ImageButton itemImage, back, forward, backActivity;
    TextView itemText;
    ArrayList<Childs> arrChilds;
    /**
     * Index into arrChilds; starts at 0 as an int field default and is kept within 0..size-1 by
     * the button handlers.
     */
    int position;
    Animation leftRight, rightLeft;
    MediaPlayer media;
    private AdView mAdView;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animalfruitslearn);
        type = getIntent().getStringExtra("type");
        arrChilds = new ArrayList<>();
        itemImage = (ImageButton) findViewById(R.id.itemImage);
        itemText = (TextView) findViewById(R.id.itemText);
        back = (ImageButton) findViewById(R.id.back);
        forward = (ImageButton) findViewById(R.id.forward);
        backActivity = (ImageButton) findViewById(R.id.backActivity);
        leftRight = AnimationUtils.loadAnimation(this, R.anim.leftright);
        rightLeft = AnimationUtils.loadAnimation(this, R.anim.rightleft);
        FillArrays();
        playAudio();
        FillViews();
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps past the end, e.g. with 8 fruits position 7 becomes 8, which is over 7, so
                // it resets to 0.
                position += 1;
                if (position > arrChilds.size() - 1) {
                    position = 0;
                }
                playAudio();
                FillViews();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position -= 1;
                // Wraps below the start: from 0 it becomes -1, so it jumps to size-1, which is 7
                // for fruits or 9 for animals.
                if (position < 0) {
                    position = arrChilds.size() - 1;
                }
                playAudio();
                FillViews();
            }
        });

        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tapping the picture replays the current item's sound from the start, since playAudio
        // builds a fresh player.
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio();
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
    @Override
    protected void onPause() {
        // Releasing here stops sound when the screen leaves the foreground; media is set to null
        // so playAudio creates a new player later.
        super.onPause();
        if (media != null) {
            media.release();
            media = null;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPause also releases the player; the null check keeps the two from releasing it twice.
        if (media != null) {
            media.release();
            media = null;
        }
    }
    /**
     * Animations restart on every call, so each change slides the picture and word in again.
     */
    private void FillViews() {
        itemImage.setImageResource(arrChilds.get(position).getThingImage());
        itemText.setText(arrChilds.get(position).getThingText());
        itemImage.startAnimation(leftRight);
        itemText.startAnimation(rightLeft);
    }

    /**
     * Both branches end with a new player for the current item; the else branch first releases the
     * previous one so two sounds never overlap.
     */
    private void playAudio() {
        if (media == null) {
            media = MediaPlayer.create(this, arrChilds.get(position).getThingAudio());
            media.start();
        } else {
            media.release();
            media = null;
            media = MediaPlayer.create(this, arrChilds.get(position).getThingAudio());
            media.start();
        }
    }
    /**
     * Each if adds a fixed list; "shapes" and "colors" reuse the same five drawables in the same
     * order, paired with different sounds and words.
     */
    private void FillArrays() {
        if (type.equals("fruits")) {
            arrChilds.add(new Childs("تفاح", R.raw.apple, R.drawable.fr_apple));
            arrChilds.add(new Childs("موز", R.raw.banans, R.drawable.fr_banana));
            arrChilds.add(new Childs("بطيخ", R.raw.watermillon, R.drawable.fr_watermillon));
            arrChilds.add(new Childs("عنب", R.raw.graple, R.drawable.frgrape));
            arrChilds.add(new Childs("مانجو", R.raw.mango, R.drawable.frmango));
            arrChilds.add(new Childs("برتقال", R.raw.orange, R.drawable.frorange));
            arrChilds.add(new Childs("اناناس", R.raw.ananas, R.drawable.frpineapple));
            arrChilds.add(new Childs("فراوله", R.raw.frola, R.drawable.frstrawberry));
        }
        if (type.equals("animals")) {
            arrChilds.add(new Childs("نمر", R.raw.tiger, R.drawable.an1));
            arrChilds.add(new Childs("اسد", R.raw.lion, R.drawable.an2));
            arrChilds.add(new Childs("فيل", R.raw.elephant, R.drawable.an3));
            arrChilds.add(new Childs("حصان", R.raw.house, R.drawable.an4));
            arrChilds.add(new Childs("غزال", R.raw.gzal, R.drawable.an5));
            arrChilds.add(new Childs("دب", R.raw.bear, R.drawable.an6));
            arrChilds.add(new Childs("زرافه", R.raw.girrafe, R.drawable.an7));
            arrChilds.add(new Childs("جمل", R.raw.camel, R.drawable.an8));
            arrChilds.add(new Childs("حمار", R.raw.donkey, R.drawable.an9));
            arrChilds.add(new Childs("ثعلب", R.raw.fox, R.drawable.an10));
        }
        if (type.equals("shapes")) {
            arrChilds.add(new Childs("دائره", R.raw.circle, R.drawable.circle_yellow));
            arrChilds.add(new Childs("مستطيل", R.raw.rec, R.drawable.rec_black));
            arrChilds.add(new Childs("مربع", R.raw.square, R.drawable.sqr_red));
            arrChilds.add(new Childs("معين", R.raw.moen, R.drawable.moen_white));
            arrChilds.add(new Childs("مثلث", R.raw.triangle, R.drawable.triange_blue));

        }
        if (type.equals("colors")) {
            arrChilds.add(new Childs("اصفر", R.raw.yellow, R.drawable.circle_yellow));
            arrChilds.add(new Childs("اسود", R.raw.black, R.drawable.rec_black));
            arrChilds.add(new Childs("احمر", R.raw.red, R.drawable.sqr_red));
            arrChilds.add(new Childs("ابيض", R.raw.white, R.drawable.moen_white));
            arrChilds.add(new Childs("ازرق", R.raw.blue, R.drawable.triange_blue));

        }
    }
}
