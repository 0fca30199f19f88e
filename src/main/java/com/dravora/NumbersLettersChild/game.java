/*
 * Runs a picture quiz: each round shows three distinct list entries on three image buttons, names
 * one of them in text and sound, and waits for a tap on the matching picture. onCreate fills the
 * list from the "type" extra, draws the first round with gameAlgorithm and shows it with
 * FillViews, while a timer plays a prompt and then the target's sound. A correct tap plays a
 * success sound and, when that sound ends, draws and shows the next round; a wrong tap only plays
 * an error sound. All sounds go through one shared MediaPlayer field, which playAudio replaces and
 * the exit paths release.
 */
package com.dravora.NumbersLettersChild;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class game extends AppCompatActivity {
    ImageButton image1,image2,image3;
    /**
     * Indices into arrChilds for the pictures on image1, image2 and image3; gameAlgorithm keeps
     * them pairwise distinct.
     */
    int item1,item2,item3;
    /**
     * Which button, 0 to 2, holds the target; each click handler compares it with its own
     * position.
     */
    int rightAnswerIndex;
    /**
     * Index into arrChilds of the target entry, equal to whichever of item1, item2 or item3
     * rightAnswerIndex picks.
     */
    int rightAnswer;
    TextView thingText;
    CountDownTimer timer;
    /**
     * The only player this screen keeps; playAudio releases it before creating the next one, and
     * onBackPressed and onDestroy release it on exit.
     */
    MediaPlayer media;
    Animation leftRight,rightLeft,topBottom,bottomTop;
    Random random ;
    /**
     * Entries for the current mode, each read for its label, sound and picture; filled once in
     * onCreate and not changed afterwards.
     */
    ArrayList<Childs> arrChilds;
    ImageButton backActivity;
    private AdView mAdView;

    /**
     * Mode from the launching intent; "words" and "letters" each select both a list and a prompt
     * sound.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        arrChilds = new ArrayList<Childs>();
        // -100 marks "no item chosen yet"; gameAlgorithm's loops treat any negative value as unset
        // and keep drawing until it is valid.
        item1 = -100; item2 = -100; item3 = -100;
        image1 = (ImageButton)findViewById(R.id.image1);
        image2 = (ImageButton)findViewById(R.id.image2);
        image3 = (ImageButton)findViewById(R.id.image3);
        thingText = (TextView)findViewById(R.id.thingText);
        backActivity = (ImageButton)findViewById(R.id.backActivity);
        // Read before FillArrays and the timer, which both branch on it.
        type = getIntent().getStringExtra("type");
        leftRight = AnimationUtils.loadAnimation(this,R.anim.leftright);
        rightLeft = AnimationUtils.loadAnimation(this,R.anim.rightleft);
        topBottom = AnimationUtils.loadAnimation(this,R.anim.topbutton);
        bottomTop = AnimationUtils.loadAnimation(this,R.anim.buttontop);
        random = new Random();
        // The list must be filled before the timer and gameAlgorithm run, because both index into
        // it.
        FillArrays();
        // A 3000 ms timer with 2000 ms ticks: the tick plays the mode's prompt, and the finish,
        // later, plays the target entry's own sound.
        timer = new CountDownTimer(3000,2000) {
            @Override
            public void onTick(long l) {
                // Assigns media directly instead of calling playAudio; the next playAudio call
                // releases this player.
                if(type.equals("words"))
                    media = MediaPlayer.create(game.this,R.raw.select_image);
                if(type.equals("letters"))
                    media = MediaPlayer.create(game.this,R.raw.quiz);

                media.start();
            }

            @Override
            public void onFinish() {
            // rightAnswer is read here, three seconds after start, so the round drawn by
            // gameAlgorithm below has already set it.
            playAudio(arrChilds.get(rightAnswer).getThingAudio());
            }
        };
        timer.start();
        gameAlgorithm();
        FillViews();

        // The three image handlers differ only in the position they check: image1 is 0, image2 is
        // 1, image3 is 2. For example, if gameAlgorithm picked rightAnswerIndex 1, only a tap on
        // image2 counts as right.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
          if(rightAnswerIndex == 0){
              // Reset all three to unset so gameAlgorithm draws fresh distinct items; otherwise the
              // while loops see the old values as valid and reuse them.
              item1 = -100; item2 = -100;  item3 = -100;
              playAudio(R.raw.right);
              // The listener is attached after playAudio because playAudio puts a new player in
              // media; attached earlier, it would sit on the released one. The next round is drawn
              // only once the success sound ends.
              media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                  @Override
                  public void onCompletion(MediaPlayer mediaPlayer) {
                      gameAlgorithm();
                      FillViews();
                      playAudio(arrChilds.get(rightAnswer).getThingAudio());
                      }
              });
          }else {
              // A wrong tap leaves the round and the item values untouched, so the same three
              // pictures stay up for another try.
              playAudio(R.raw.error);
          }
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rightAnswerIndex == 1){
                    item1 = -100; item2 = -100;  item3 = -100;
                    playAudio(R.raw.right);
                    // Same sequence as for image1: attach to the player playAudio just created,
                    // then start the next round when it completes.
                    media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            gameAlgorithm();
                            FillViews();
                            playAudio(arrChilds.get(rightAnswer).getThingAudio());
                        }
                    });
                }else {
                    playAudio(R.raw.error);
                }
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rightAnswerIndex == 2){
                    item1 = -100; item2 = -100;  item3 = -100;
                    playAudio(R.raw.right);
                    media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            gameAlgorithm();
                            FillViews();
                            playAudio(arrChilds.get(rightAnswer).getThingAudio());
                        }
                    });
                }else {
                    playAudio(R.raw.error);
                }
            }
        });
        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Goes through the overridden onBackPressed, so the player is released just as when
              // the system back key is used.
              onBackPressed();
            }
        });
        // banner ad
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Plays one raw sound resource, releasing any current player first so this field holds at most
     * one player. The new player stays in media, which lets callers attach a completion listener
     * right after this returns.
     */
    private void playAudio(int audio){

        if(media == null)
            media = MediaPlayer.create(game.this,audio);
        else {
            media.release(); media = null; media = MediaPlayer.create(game.this,audio);
             }
        media.start();
    }
    @Override
    public void onBackPressed() {
        // super finishes the screen; releasing the player afterwards stops any sound still
        // playing.
        super.onBackPressed();
        if(media != null ){
              media.release();
              media = null;
           }
    }

    /**
     * However the screen is left, the timer must not speak after it is gone, and the last player is
     * released.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        if(media != null ){
              media.release();
              media = null;
           }
        super.onDestroy();
    }

    /**
     * Draws one round: item1 at random, then item2 and item3 by redrawing until each differs from
     * the ones before, and finally which button holds the target. Values left at -100 by the
     * callers force the redraw; a value that is already valid and distinct is kept. Needs at least
     * three entries: with one or two the loops never end, and with none nextInt throws. Example
     * with 28 letters: item1 is 5, item2 draws 5 then 12, item3 draws 12 then 3; rightAnswerIndex
     * 2 gives rightAnswer 3.
     */
    private  void gameAlgorithm(){
        item1 = random.nextInt(arrChilds.size());
        while (item2 == item1 || item2 <0)
        item2 = random.nextInt(arrChilds.size());
        while (item3 == item1 || item3 == item2 || item3 < 0 )
        item3 = random.nextInt(arrChilds.size());
        rightAnswerIndex = random.nextInt(3);
        if(rightAnswerIndex == 0){
            rightAnswer = item1;
        }
        if(rightAnswerIndex == 1){
            rightAnswer = item2;
        }
        if(rightAnswerIndex == 2){
            rightAnswer = item3;
        }
    }
    /**
     * Shows the round drawn by gameAlgorithm. It must run after that method, because every index is
     * used directly with get().
     */
    private  void FillViews(){
        image1.setImageResource(arrChilds.get(item1).getThingImage());
        image2.setImageResource(arrChilds.get(item2).getThingImage());
        image3.setImageResource(arrChilds.get(item3).getThingImage());
        // In letters mode every entry has the same label, so this text repeats each round and only
        // the sound tells the letters apart.
        thingText.setText(arrChilds.get(rightAnswer).getThingText());
        // The Animation objects are shared across rounds; starting them again replays the entrance
        // each time a new round is shown.
        image1.startAnimation(leftRight);
        image2.startAnimation(bottomTop);
        image3.startAnimation(rightLeft);
        thingText.startAnimation(topBottom);
    }
    /**
     * Appends the entries for the current type, 56 for "words" and 28 for "letters", each pairing
     * a label with a sound and a picture resource. Any other type leaves the list empty, which
     * gameAlgorithm cannot draw from. It only appends, so it must run once per screen.
     */
    private  void FillArrays(){
        if(type.equals("words")) {
            arrChilds.add(new Childs("تفاح", R.raw.apple, R.drawable.fr_apple));
            arrChilds.add(new Childs("موز", R.raw.banans, R.drawable.fr_banana));
            arrChilds.add(new Childs("بطيخ", R.raw.watermillon, R.drawable.fr_watermillon));
            arrChilds.add(new Childs("عنب", R.raw.graple, R.drawable.frgrape));
            arrChilds.add(new Childs("مانجو", R.raw.mango, R.drawable.frmango));
            arrChilds.add(new Childs("برتقال", R.raw.orange, R.drawable.frorange));
            arrChilds.add(new Childs("اناناس", R.raw.ananas, R.drawable.frpineapple));
            arrChilds.add(new Childs("فراوله", R.raw.frola, R.drawable.frstrawberry));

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

            arrChilds.add(new Childs("دائره", R.raw.circle, R.drawable.circle_yellow));
            arrChilds.add(new Childs("مستطيل", R.raw.rec, R.drawable.rec_black));
            arrChilds.add(new Childs("مربع", R.raw.square, R.drawable.sqr_red));
            arrChilds.add(new Childs("معين", R.raw.moen, R.drawable.moen_white));
            arrChilds.add(new Childs("مثلث", R.raw.triangle, R.drawable.triange_blue));

            arrChilds.add(new Childs("فراشه",R.raw.imagesound1,R.drawable.imagephoto1));
            arrChilds.add(new Childs("ثعبان",R.raw.imagesound2,R.drawable.imagephoto2));
            arrChilds.add(new Childs("خفاش",R.raw.imagesound3,R.drawable.imagephoto3));
            arrChilds.add(new Childs("دب",R.raw.imagesound4,R.drawable.imagephoto4));
            arrChilds.add(new Childs("نحلة",R.raw.imagesound5,R.drawable.imagephoto5));
            arrChilds.add(new Childs("جاموس برى",R.raw.imagesound6,R.drawable.imagephoto6));
            arrChilds.add(new Childs("خنزير",R.raw.imagesound7,R.drawable.imagephoto7));
            arrChilds.add(new Childs("قطه",R.raw.imagesound8,R.drawable.imagephoto8));
            arrChilds.add(new Childs("دجاجه",R.raw.imagesound9,R.drawable.imagephoto9));
            arrChilds.add(new Childs("تمساح",R.raw.imagesound11,R.drawable.imagephoto11));
            arrChilds.add(new Childs("كلب",R.raw.imagesound12,R.drawable.imagephoto12));
            arrChilds.add(new Childs("دولفن",R.raw.imagesound13,R.drawable.imagephoto13));
            arrChilds.add(new Childs("بطة",R.raw.imagesound15,R.drawable.imagephoto15));
            arrChilds.add(new Childs("نسر",R.raw.imagesound16,R.drawable.imagephoto16));
            arrChilds.add(new Childs("نعام",R.raw.imagesound17,R.drawable.imagephoto17));
            arrChilds.add(new Childs("ذبابه",R.raw.imagesound18,R.drawable.imagephoto18));
            arrChilds.add(new Childs("ضفدع",R.raw.imagesound19,R.drawable.imagephoto19));
            arrChilds.add(new Childs("ماعز",R.raw.imagesound22,R.drawable.imagephoto22));
            arrChilds.add(new Childs("اوزه",R.raw.imagesound23,R.drawable.imagephoto23));
            arrChilds.add(new Childs("غوريلا",R.raw.imagesound24,R.drawable.imagephoto24));
            arrChilds.add(new Childs("قرد",R.raw.imagesound27,R.drawable.imagephoto27));
            arrChilds.add(new Childs("فار",R.raw.imagesound28,R.drawable.imagephoto28));
            arrChilds.add(new Childs("بومه",R.raw.imagesound29,R.drawable.imagephoto29));
            arrChilds.add(new Childs("ببغاء",R.raw.imagesound30,R.drawable.imagephoto30));
            arrChilds.add(new Childs("طاووس",R.raw.imagesound31,R.drawable.imagephoto31));
            arrChilds.add(new Childs("بطريق",R.raw.imagesound32,R.drawable.imagephoto32));
            arrChilds.add(new Childs("وحيد القرن",R.raw.imagesound33,R.drawable.imagephoto33));
            arrChilds.add(new Childs("ديك",R.raw.imagesound34,R.drawable.imagephoto34));
            arrChilds.add(new Childs("عجل البحر",R.raw.imagesound35,R.drawable.imagephoto35));
            arrChilds.add(new Childs("سمك القرش",R.raw.imagesound36,R.drawable.imagephoto36));
            arrChilds.add(new Childs("خروف",R.raw.imagesound37,R.drawable.imagephoto37));
            arrChilds.add(new Childs("سلحفاه",R.raw.imagesound39,R.drawable.imagephoto39));
            arrChilds.add(new Childs("حوت",R.raw.imagesound40,R.drawable.imagephoto40));
        }

        if(type.equals("letters")){
            // Letter entries differ only in their sound and picture; the label is the same for
            // all.
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr1,R.drawable.ballon1));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr2,R.drawable.ballon2));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr3,R.drawable.ballon3));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr4,R.drawable.ballon4));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr5,R.drawable.ballon5));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr6,R.drawable.ballon6));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr7,R.drawable.ballon7));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr8,R.drawable.ballon8));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr9,R.drawable.ballon9));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr10,R.drawable.ballon10));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr11,R.drawable.ballon11));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr12,R.drawable.ballon12));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr13,R.drawable.ballon13));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr14,R.drawable.ballon14));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr15,R.drawable.ballon15));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr16,R.drawable.ballon16));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr17,R.drawable.ballon17));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr18,R.drawable.ballon18));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr19,R.drawable.ballon19));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr20,R.drawable.ballon20));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr21,R.drawable.ballon21));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr22,R.drawable.ballon22));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr23,R.drawable.ballon23));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr24,R.drawable.ballon24));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr25,R.drawable.ballon25));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr26,R.drawable.ballon26));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr27,R.drawable.ballon27));
            arrChilds.add(new Childs("أختر الحرف",R.raw.lr28,R.drawable.ballon28));

        }
    }
}
