/*
 * Lets a child trace letters on a blank canvas. A customDrawing canvas sits inside a LinearLayout
 * whose background is the current letter's image, and a horizontal RecyclerView plus colour,
 * width, eraser and arrow buttons drive it. The shared index position picks an entry of arr, the
 * 28 Childs built by fillChilds, which supplies both the background image and the sound played by
 * playAudio. Each change of letter, and the new-drawing button, throws away the canvas by removing
 * all views and adding a fresh customDrawing, so strokes never carry over. The single MediaPlayer
 * in media is released on pause, on back press and before each new sound.
 */
package com.dravora.NumbersLettersChild;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class drawing extends AppCompatActivity implements MyRecyclerViewAdapter.ItemClickListener {

    LinearLayout drawingLayout ;
     customDrawing myDrawing;
     /**
      * Holds one Childs per letter, indexed by position; its 28 entries are what the wraparound
      * bounds 0 and 27 in the arrow handlers rely on.
      */
     ArrayList<Childs>arr;
     private  AdView mAdView;

     /**
      * Shape image ids copied from arr in the same order and handed to the adapter, so a tapped
      * item's adapter position is also a valid index into arr.
      */
     private ArrayList<Integer> arrLetters;
    /**
     * Index of the current letter; as an int field it starts at 0, so onCreate plays the first
     * entry's sound.
     */
    int position;
    MyRecyclerViewAdapter adapter;
     ImageButton paintWidth1,paintWidth2,paintWidth3,paintWidth4,newDrawing,back,forward,backActivity,
            blue,green,yellow,sky,red,erase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);

        drawingLayout = (LinearLayout)findViewById(R.id.drawing);
         // The canvas is built in code rather than inflated, so replacing it later only needs
         // removeAllViews followed by addView on drawingLayout.
         myDrawing = new customDrawing(this);
        drawingLayout.addView(myDrawing);
        arr=new ArrayList<>();
        // fillChilds must run before playAudio and before the adapter is built: playAudio reads
        // arr.get(position), and the adapter takes arrLetters, which fillChilds creates.
        fillChilds();
        playAudio();

        // set up the RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvAnimals);
        // Horizontal with reverseLayout set to true, so item 0 sits at the far end and the list
        // runs in the opposite direction to a normal horizontal list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        adapter = new MyRecyclerViewAdapter(this, arrLetters);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        paintWidth1 = (ImageButton)findViewById(R.id.paintWidth1);
        paintWidth2 = (ImageButton)findViewById(R.id.paintWidth2);
        paintWidth3 = (ImageButton)findViewById(R.id.paintWidth3);
        paintWidth4 = (ImageButton)findViewById(R.id.paintWidth4);
        newDrawing = (ImageButton)findViewById(R.id.newDrawing);
        back = (ImageButton) findViewById(R.id.back);
        forward = (ImageButton) findViewById(R.id.forward);
        backActivity = (ImageButton) findViewById(R.id.backActivity);
        blue = (ImageButton) findViewById(R.id.blue);
        green = (ImageButton) findViewById(R.id.green);
        yellow = (ImageButton) findViewById(R.id.yellow);
        sky = (ImageButton) findViewById(R.id.sky);
        red = (ImageButton) findViewById(R.id.red);
        erase = (ImageButton) findViewById(R.id.erase);

        // Only turns the eraser on; every colour, width and navigation handler below turns it off
        // first, so picking any of them leaves eraser mode.
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(true);
            }
        });
        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintColor(Color.BLUE);
            }
        });
        green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintColor(Color.GREEN);
            }
        });
        yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintColor(Color.YELLOW);
            }
        });
        sky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintColor(ContextCompat.getColor(drawing.this, R.color.sky));
            }
        });
        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintColor(Color.RED);
            }
        });

        // The four width buttons set widths of 10, 15, 20 and 25. Each also leaves eraser mode but
        // does not change the colour.
        paintWidth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintWidth(10);
            }
        });

        paintWidth2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintWidth(15);
            }
        });

        paintWidth3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintWidth(20);
            }
        });

        paintWidth4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                myDrawing.setPaintWidth(25);
            }
        });
        // Clears the strokes by swapping in a new canvas instead of wiping the old one, then
        // resets the background to the same letter image; position is unchanged and no sound
        // plays.
        newDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                drawingLayout.removeAllViews();
                myDrawing = new customDrawing(drawing.this);
                drawingLayout.addView(myDrawing);
                drawingLayout.setBackgroundResource(arr.get(position).getLetterImage());
            }
        });
       forward.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                // Moves to the next letter with wraparound. For example, position 27 becomes 28,
                // passes the bound check and is reset to 0, the first entry.
                position++;
                if (position > 27)
                    position = 0;

                // The sound starts before the canvas swap; playAudio releases any earlier player
                // first, so two letter sounds never overlap.
                playAudio();
                drawingLayout.removeAllViews();
                myDrawing = new customDrawing(drawing.this);
                drawingLayout.addView(myDrawing);
                drawingLayout.setBackgroundResource(arr.get(position).getLetterImage());
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDrawing.eraserMode(false);
                // Steps back with wraparound. For example, position 0 becomes -1 and is reset to
                // 27, the last of the 28 entries.
                position --;
                if (position < 0)
                    position = 27;


                playAudio();

                drawingLayout.removeAllViews();
                myDrawing = new customDrawing(drawing.this);
                drawingLayout.addView(myDrawing);
                drawingLayout.setBackgroundResource(arr.get(position).getLetterImage());

            }
        });
        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Goes through the overridden onBackPressed, so the sound is stopped as well as the
               // screen being closed.
               onBackPressed();
            }
        });
        // Loads a banner ad into the layout's AdView with a default request that has no extra
        // options.
        mAdView= (AdView) findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after the superclass handling; releasing and nulling media means a later onPause or
        // playAudio finds no player to touch.
        stopAudio();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the player whenever the activity leaves the foreground. Setting media to null
        // makes the next playAudio create a fresh player instead of reusing the released one.
        if (media != null) {
            media.release();
            media = null;

        }
    }
    /**
     * The only MediaPlayer here; null means none is held. playAudio, stopAudio and onPause all
     * share it.
     */
    MediaPlayer media;
    /**
     * Plays the letter sound of arr entry position. If a player already exists, it is released
     * first; in both branches a new player is then created from the raw resource and started.
     */
    private void playAudio() {
            if (media == null) {
                media = MediaPlayer.create(this, arr.get(position).getLetterSound());
                media.start();
            } else {
                media.release();
                media = null;
                media = MediaPlayer.create(this, arr.get(position).getLetterSound());
                media.start();
            }
        }

        void stopAudio(){
        if (media != null) {
            media.release();
            media = null;

        }
        }
    private void fillChilds()
    {
        // Entries are added in resource order 1 to 28, so index i holds the let, lettersnd, ballon
        // and lr resources numbered i+1; that order fixes each letter's position.
        arr.add(new Childs(R.drawable.let1,R.raw.lettersnd1,R.drawable.ballon1,"ارنب",R.raw.lr1));
        arr.add(new Childs(R.drawable.let2,R.raw.lettersnd2,R.drawable.ballon2,"بطه",R.raw.lr2));
        arr.add(new Childs(R.drawable.let3,R.raw.lettersnd3,R.drawable.ballon3,"تاج",R.raw.lr3));
        arr.add(new Childs(R.drawable.let4,R.raw.lettersnd4,R.drawable.ballon4,"ثعلب",R.raw.lr4));
        arr.add(new Childs(R.drawable.let5,R.raw.lettersnd5,R.drawable.ballon5,"جمل",R.raw.lr5));
        arr.add(new Childs(R.drawable.let6,R.raw.lettersnd6,R.drawable.ballon6,"حج",R.raw.lr6));
        arr.add(new Childs(R.drawable.let7,R.raw.lettersnd7,R.drawable.ballon7,"خبز",R.raw.lr7));
        arr.add(new Childs(R.drawable.let8,R.raw.lettersnd8,R.drawable.ballon8,"ديك",R.raw.lr8));
        arr.add(new Childs(R.drawable.let9,R.raw.lettersnd9,R.drawable.ballon9,"ذئب",R.raw.lr9));
        arr.add(new Childs(R.drawable.let10,R.raw.lettersnd10,R.drawable.ballon10,"رجل",R.raw.lr10));
        arr.add(new Childs(R.drawable.let11,R.raw.lettersnd11,R.drawable.ballon11,"زهر",R.raw.lr11));
        arr.add(new Childs(R.drawable.let12,R.raw.lettersnd12,R.drawable.ballon12,"ساعه",R.raw.lr12));
        arr.add(new Childs(R.drawable.let13,R.raw.lettersnd13,R.drawable.ballon13,"شمس",R.raw.lr13));
        arr.add(new Childs(R.drawable.let14,R.raw.lettersnd14,R.drawable.ballon14,"صائد",R.raw.lr14));
        arr.add(new Childs(R.drawable.let15,R.raw.lettersnd15,R.drawable.ballon15,"ضابط",R.raw.lr15));
        arr.add(new Childs(R.drawable.let16,R.raw.lettersnd16,R.drawable.ballon16,"طفل",R.raw.lr16));
        arr.add(new Childs(R.drawable.let17,R.raw.lettersnd17,R.drawable.ballon17,"ظفر",R.raw.lr17));
        arr.add(new Childs(R.drawable.let18,R.raw.lettersnd18,R.drawable.ballon18,"عين",R.raw.lr18));
        arr.add(new Childs(R.drawable.let19,R.raw.lettersnd19,R.drawable.ballon19,"غار",R.raw.lr19));
        arr.add(new Childs(R.drawable.let20,R.raw.lettersnd20,R.drawable.ballon20,"فيل",R.raw.lr20));
        arr.add(new Childs(R.drawable.let21,R.raw.lettersnd21,R.drawable.ballon21,"قمر",R.raw.lr21));
        arr.add(new Childs(R.drawable.let22,R.raw.lettersnd22,R.drawable.ballon22,"كلب",R.raw.lr22));
        arr.add(new Childs(R.drawable.let23,R.raw.lettersnd23,R.drawable.ballon23,"لحم",R.raw.lr23));
        arr.add(new Childs(R.drawable.let24,R.raw.lettersnd24,R.drawable.ballon24,"مسجد",R.raw.lr24));
        arr.add(new Childs(R.drawable.let25,R.raw.lettersnd25,R.drawable.ballon25,"نهر",R.raw.lr25));
        arr.add(new Childs(R.drawable.let26,R.raw.lettersnd26,R.drawable.ballon26,"هرم",R.raw.lr26));
        arr.add(new Childs(R.drawable.let27,R.raw.lettersnd27,R.drawable.ballon27,"وجه",R.raw.lr27));
        arr.add(new Childs(R.drawable.let28,R.raw.lettersnd28,R.drawable.ballon28,"يد",R.raw.lr28));

        arrLetters=new ArrayList<>();
        // Copies the shape image of each of the 28 entries added above, in the same order, so
        // adapter positions line up with arr indexes.
        for (int i = 0; i < 28; i++) {
            arrLetters.add(arr.get(i).getShapeImage());
        }
    }

    /**
     * Called by the adapter when an item is tapped. The parameter hides the field, so it is stored
     * through this.position; the same sound and canvas reset as the arrow buttons then follows.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.position=position;
        playAudio();
        drawingLayout.removeAllViews();
        myDrawing = new customDrawing(this);
        drawingLayout.addView(myDrawing);
        drawingLayout.setBackgroundResource(arr.get(this.position).getLetterImage());
    }
}
