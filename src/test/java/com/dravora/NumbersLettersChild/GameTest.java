/*
 * Tests the word quiz and the letter quiz. Each quiz opens with an intro sound. After a delay it
 * shows a round of three distinct items with the answer's text and image, then plays the answer's
 * sound. A wrong tap plays the error sound and keeps the round; a right tap plays the right sound
 * and is followed by a new round. Leaving during the delay must leave no media player behind.
 */
package com.dravora.NumbersLettersChild;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class GameTest extends AppTest {
    /**
     * Entry i pairs with items[i] in assertRound, so rightAnswerIndex also indexes this array.
     */
    private static final int[] IMAGES = {R.id.image1, R.id.image2, R.id.image3};

    /** Checks that the round on screen is three distinct items, with the answer's text and image. */
    private static void assertRound(game quiz) {
        int[] items = {quiz.item1, quiz.item2, quiz.item3};
        assertNotEquals(items[0], items[1]);
        assertNotEquals(items[0], items[2]);
        assertNotEquals(items[1], items[2]);
        // rightAnswerIndex picks the answer from item1 to item3; for example, index 1 must mean
        // rightAnswer equals item2.
        assertEquals(items[quiz.rightAnswerIndex], quiz.rightAnswer);
        for (int i = 0; i < 3; i++) {
            ImageButton image = (ImageButton) quiz.findViewById(IMAGES[i]);
            assertEquals(quiz.arrChilds.get(items[i]).getThingImage(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        Childs answer = quiz.arrChilds.get(quiz.rightAnswer);
        assertEquals(answer.getThingText(), ((TextView) quiz.findViewById(R.id.thingText)).getText().toString());
    }

    @Test
    public void wordQuizPlaysErrorOnAWrongTapAndANewRoundAfterTheRightSound() {
        game quiz = open(home(), R.id.wordGame, game.class);
        assertEquals(R.raw.select_image, sound(quiz.media));
        // Advancing the main looper clock by 4 seconds lets the delayed first round start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertRound(quiz);
        assertEquals(quiz.arrChilds.get(quiz.rightAnswer).getThingAudio(), sound(quiz.media));

        int[] before = {quiz.item1, quiz.item2, quiz.item3};
        // Adding 1 modulo 3 always picks a wrong image; for example, an answer at index 2 taps
        // image 0.
        quiz.findViewById(IMAGES[(quiz.rightAnswerIndex + 1) % 3]).performClick();
        assertEquals(R.raw.error, sound(quiz.media));
        assertEquals(before[0], quiz.item1);
        assertEquals(before[1], quiz.item2);
        assertEquals(before[2], quiz.item3);

        quiz.findViewById(IMAGES[quiz.rightAnswerIndex]).performClick();
        assertEquals(R.raw.right, sound(quiz.media));
        // Eleven seconds is longer than the 10-second length AppTest.host gives every sound.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertRound(quiz);
        assertEquals(quiz.arrChilds.get(quiz.rightAnswer).getThingAudio(), sound(quiz.media));
    }

    @Test
    public void letterQuizAsksForTheSpokenLetter() {
        game quiz = open(home(), R.id.letterGame, game.class);
        assertEquals(R.raw.quiz, sound(quiz.media));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertRound(quiz);
        // The letter quiz shows a fixed prompt. assertRound also compares this text with the
        // answer's getThingText, so each letter item must carry that prompt as its text.
        assertEquals("أختر الحرف", ((TextView) quiz.findViewById(R.id.thingText)).getText().toString());
        Childs answer = quiz.arrChilds.get(quiz.rightAnswer);
        assertEquals(answer.getThingAudio(), sound(quiz.media));
        // A letter's image resource is named ballonN and its sound lrN with the same N; for
        // example, ballon5 must pair with lr5.
        String letter = quiz.getResources().getResourceEntryName(answer.getThingImage()).replace("ballon", "");
        assertEquals("lr" + letter, quiz.getResources().getResourceEntryName(answer.getThingAudio()));
    }

    @Test
    public void leavingTheQuizWithinThreeSecondsLeavesNoPlayerBehind() {
        // The quiz is built directly with the "words" type, without going through the home menu.
        ActivityController<game> controller = Robolectric.buildActivity(game.class,
                new Intent().putExtra("type", "words")).setup();
        controller.pause().stop().destroy();
        // The screen is destroyed before the 4-second delay runs out. After idling past it, media
        // must still be null, so the delayed step must not create a player for a destroyed screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(controller.get().media);
    }
}
