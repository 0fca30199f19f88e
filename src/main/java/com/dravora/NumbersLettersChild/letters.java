/*
 * Runs a letter-browsing screen over a fixed list of 28 Childs entries, showing one entry at a
 * time as a letter image, a shape image and a name while playing its sound. The shared index
 * position selects the entry: the forward and back buttons step it with wraparound, and taps on
 * the horizontal list jump straight to an entry. Each change follows the same sequence of
 * playMedia, three view updates and startAnim. playMedia requests audio focus and replaces the
 * single MediaPlayer, while the focus listener, onPause, onBackPressed and stopMedia release it.
 * An ad banner is loaded once at the end of onCreate.
 */
package com.dravora.NumbersLettersChild;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own RecyclerView adapter, so taps on list items arrive in
 * onItemClick.
 */
public class letters extends AppCompatActivity implements MyRecyclerViewAdapter.ItemClickListener {
    private AdView mAdView;
    ImageButton back, forward ,backActivity  ,letterImage,shapeImage;
    TextView imageText ;
    /**
     * Entries in display order, filled by fillChilds; every index used with it comes from
     * position.
     */
    ArrayList<Childs> arr;
    /**
     * Letter images copied from arr in the same order, so adapter position i and arr index i refer
     * to the same entry.
     */
    ArrayList<Integer> arrLetters;
    Childs myChilds ;
    /**
     * The one player for the current sound; it is null when nothing is prepared, and it is
     * replaced rather than reused on each change.
     */
    MediaPlayer media ;
    AudioManager.OnAudioFocusChangeListener audioListener;
    /**
     * Index into arr of the entry on screen, kept in 0 to 27 by the buttons; it starts at 0 as an
     * int field default.
     */
    int position  ;
    /**
     * Loaded once in onCreate from anim resources and shared by every startAnim call.
     */
    Animation leftRight  ,rightLeft , topBottom , bottomTop ;
    MyRecyclerViewAdapter adapter;
    /**
     * Order matters here: arr must exist before fillChilds adds to it, and fillChilds must run
     * before the adapter is built, because fillChilds is what creates arrLetters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letters);
        back = (ImageButton) findViewById(R.id.back) ;
        forward = (ImageButton) findViewById(R.id.forward) ;
        backActivity = (ImageButton)findViewById(R.id.backActivity);
        letterImage = (ImageButton) findViewById(R.id.letterImage);
        shapeImage = (ImageButton) findViewById(R.id.shapeImage);
        imageText = (TextView) findViewById(R.id.imageText);
        arr = new ArrayList<Childs>() ;
        leftRight = AnimationUtils.loadAnimation(this , R.anim.leftright);
        rightLeft = AnimationUtils.loadAnimation(this,R.anim.rightleft);
        topBottom = AnimationUtils.loadAnimation(this , R.anim.topbutton);
        bottomTop= AnimationUtils.loadAnimation(this , R.anim.buttontop);
        fillChilds();
        startAnim();
        // Because the horizontal layout manager is reversed, item 0 sits at the right end in a
        // left-to-right layout and the list fills from that side.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvAnimals);
        // set up the RecyclerView

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        adapter = new MyRecyclerViewAdapter(this, arrLetters);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Reacts to focus changes for the sound requested in playMedia; every kind of loss
        // releases the player through stopMedia, and the same object is later passed to
        // abandonAudioFocus.
        audioListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange)
                {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        stopMedia();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        stopMedia();
                        break;
                    // On regaining focus with no player, a player is created for the current entry
                    // but not started; if a player still exists, the current sound is rebuilt and
                    // plays again from the start.
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (media == null)
                            media = MediaPlayer.create(letters.this, arr.get(position).getLetterSong());
                        else
                        {
                            media.release();
                            media = null;
                            media = MediaPlayer.create(letters.this, arr.get(position).getLetterSong());
                            media.start();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS:
                        stopMedia();
                        break;

                }
            }
        };
        // The listener must exist before the first focus request, so the first sound also stops
        // on focus loss.
        playMedia();
        // Steps one entry ahead, wrapping to the first entry after the last.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play Sound with position
                // Change Drawable with position
                position++;
                // Example: at position 27 the increment gives 28, which is above 27, so position
                // resets to 0. This bound must match the 28 entries added in fillChilds.
                if (position > 27)
                {
                    position = 0 ;
                }
                playMedia();
                letterImage.setImageResource(arr.get(position).getLetterImage());
                shapeImage.setImageResource(arr.get(position).getShapeImage());
                imageText.setText(arr.get(position).getShapeName());
                startAnim();

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position--;
                // Example: at position 0 the decrement gives -1, so position wraps to 27, the last
                // entry.
                if (position < 0)
                {
                    position = 27 ;
                }
                playMedia();
                letterImage.setImageResource(arr.get(position).getLetterImage());
                shapeImage.setImageResource(arr.get(position).getShapeImage());
                imageText.setText(arr.get(position).getShapeName());
                startAnim();
            }
        });

        // Leaves through onBackPressed, so the sound is released just as it is when the system
        // back key is used.
        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The banner is requested only after all other setup, with a default AdRequest that sets
        // no extra options.
        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Runs the default back handling first, then releases any player so the sound does not go on
     * after the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopMedia();
    }



    /**
     * Releases the player whenever the screen leaves the foreground; audio focus stays held until
     * onDestroy, and playMedia builds a new player on the next change.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (media != null)
        {
            media.release();
            media = null;
        }


    }

    /**
     * Gives up the audio focus that playMedia requested, so the listener no longer holds this
     * screen and other apps can play.
     */
    @Override
    protected void onDestroy() {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(audioListener);
        super.onDestroy();
    }

    /**
     * Jumps to the tapped list item; positionParam is used directly as an index into arr, which
     * works because arrLetters was built from arr in the same order.
     */
    @Override
    public void onItemClick(View view, int positionParam) {

        position = positionParam ;
        playMedia();
        letterImage.setImageResource(arr.get(position).getLetterImage());
        shapeImage.setImageResource(arr.get(position).getShapeImage());
        imageText.setText(arr.get(position).getShapeName());
        startAnim();
    }
    /**
     * Replays the entrance animations on the name, shape and letter views; the same Animation
     * objects are reused on each call, so a new call restarts them.
     */
    protected  void startAnim() {
        imageText.startAnimation(topBottom);
        shapeImage.startAnimation(bottomTop);
        letterImage.startAnimation(rightLeft);

    }

    /**
     * Builds the 28 entries in a fixed order, each from two drawables, two raw sounds and a name;
     * which getter returns which argument is defined in Childs.
     */
    void fillChilds() {
        arr.add(new Childs(R.drawable.ballon1, R.raw.lettersnd1, R.drawable.ip1, "ارنب", R.raw.lr1));
        arr.add(new Childs(R.drawable.ballon2, R.raw.lettersnd2, R.drawable.ip2, "بطه", R.raw.lr2));
        arr.add(new Childs(R.drawable.ballon3, R.raw.lettersnd3, R.drawable.ip3, "تاج", R.raw.lr3));
        arr.add(new Childs(R.drawable.ballon4, R.raw.lettersnd4, R.drawable.ip4, "ثعلب", R.raw.lr4));
        arr.add(new Childs(R.drawable.ballon5, R.raw.lettersnd5, R.drawable.ip5, "جمل", R.raw.lr5));
        arr.add(new Childs(R.drawable.ballon6, R.raw.lettersnd6, R.drawable.ip6, "حج", R.raw.lr6));
        arr.add(new Childs(R.drawable.ballon7, R.raw.lettersnd7, R.drawable.ip7, "خبز", R.raw.lr7));
        arr.add(new Childs(R.drawable.ballon8, R.raw.lettersnd8, R.drawable.ip8, "ديك", R.raw.lr8));
        arr.add(new Childs(R.drawable.ballon9, R.raw.lettersnd9, R.drawable.ip9, "ذئب", R.raw.lr9));
        arr.add(new Childs(R.drawable.ballon10, R.raw.lettersnd10, R.drawable.ip10, "رجل", R.raw.lr10));
        arr.add(new Childs(R.drawable.ballon11, R.raw.lettersnd11, R.drawable.ip11, "زهر", R.raw.lr11));
        arr.add(new Childs(R.drawable.ballon12, R.raw.lettersnd12, R.drawable.ip12, "ساعه", R.raw.lr12));
        arr.add(new Childs(R.drawable.ballon13, R.raw.lettersnd13, R.drawable.ip13, "شمس", R.raw.lr13));
        arr.add(new Childs(R.drawable.ballon14, R.raw.lettersnd14, R.drawable.ip14, "صائد", R.raw.lr14));
        arr.add(new Childs(R.drawable.ballon15, R.raw.lettersnd15, R.drawable.ip15, "ضابط", R.raw.lr15));
        arr.add(new Childs(R.drawable.ballon16, R.raw.lettersnd16, R.drawable.ip16, "طفل", R.raw.lr16));
        arr.add(new Childs(R.drawable.ballon17, R.raw.lettersnd17, R.drawable.ip17, "ظفر", R.raw.lr17));
        arr.add(new Childs(R.drawable.ballon18, R.raw.lettersnd18, R.drawable.ip18, "عين", R.raw.lr18));
        arr.add(new Childs(R.drawable.ballon19, R.raw.lettersnd19, R.drawable.ip19, "غار", R.raw.lr19));
        arr.add(new Childs(R.drawable.ballon20, R.raw.lettersnd20, R.drawable.ip20, "فيل", R.raw.lr20));
        arr.add(new Childs(R.drawable.ballon21, R.raw.lettersnd21, R.drawable.ip21, "قمر", R.raw.lr21));
        arr.add(new Childs(R.drawable.ballon22, R.raw.lettersnd22, R.drawable.ip22, "كلب", R.raw.lr22));
        arr.add(new Childs(R.drawable.ballon23, R.raw.lettersnd23, R.drawable.ip23, "لحم", R.raw.lr23));
        arr.add(new Childs(R.drawable.ballon24, R.raw.lettersnd24, R.drawable.ip24, "مسجد", R.raw.lr24));
        arr.add(new Childs(R.drawable.ballon25, R.raw.lettersnd25, R.drawable.ip25, "نهر", R.raw.lr25));
        arr.add(new Childs(R.drawable.ballon26, R.raw.lettersnd26, R.drawable.ip26, "هرم", R.raw.lr26));
        arr.add(new Childs(R.drawable.ballon27, R.raw.lettersnd27, R.drawable.ip27, "وجه", R.raw.lr27));
        arr.add(new Childs(R.drawable.ballon28, R.raw.lettersnd28, R.drawable.ip28, "يد", R.raw.lr28));
        // The loop count 28 must equal the number of entries added above, or get fails or later
        // entries are left out of the list.
        arrLetters = new ArrayList<Integer>();
        for (int i = 0; i < 28; i++)
            arrLetters.add(arr.get(i).getLetterImage());
    }


     /**
      * Asks for audio focus with the shared listener on every call. Only when focus is granted is
      * the old player released and a new one created and started for the entry at position, so a
      * refused request leaves the current player as it was.
      */
     void playMedia()
     {
         AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

         int result = audioManager.requestAudioFocus(audioListener,AudioManager.STREAM_MUSIC
                 ,AudioManager.AUDIOFOCUS_GAIN);
         if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
             if (media == null) {
                 media = MediaPlayer.create(letters.this, arr.get(position).getLetterSong());
                 media.start();
             } else {
                 // Releasing before creating keeps at most one player alive, so quick taps never
                 // overlap two sounds.
                 media.release();
                 media = null;
                 media = MediaPlayer.create(letters.this, arr.get(position).getLetterSong());
                 media.start();
             }
         }
 }
     /**
      * Releases and clears the player and does nothing when it is already null, so the focus
      * listener and onBackPressed can both call it in any order.
      */
     void stopMedia() {
         if (media != null) {
             media.release();
             media = null;
         }
     }
}
