/*
 * Tests the letter reading screen. Each check reads the letter image, its picture, the word and
 * the letter sound, and requires that sound to be playing. Back from the first of the 28 letters
 * wraps to the last, and forward wraps back again. A thumbnail tap jumps straight to its letter.
 * Losing audio focus must release the player, and closing the screen must give up focus with the
 * same listener it requested it with.
 */
package com.dravora.NumbersLettersChild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LettersTest extends AppTest {
    private static void assertShows(letters screen, int letter, int shape, String word, int sound) {
        // Images are compared by the resource id each drawable was created from.
        assertEquals(letter, shadowOf(((ImageButton) screen.findViewById(R.id.letterImage)).getDrawable()).getCreatedFromResId());
        assertEquals(shape, shadowOf(((ImageButton) screen.findViewById(R.id.shapeImage)).getDrawable()).getCreatedFromResId());
        assertEquals(word, ((TextView) screen.findViewById(R.id.imageText)).getText().toString());
        assertEquals(sound, sound(screen.media));
        assertTrue(screen.media.isPlaying());
    }

    @Test
    public void lettersWrapAroundAndJumpFromTheThumbnails() {
        letters screen = open(home(), R.id.letterReading, letters.class);
        assertShows(screen, R.drawable.ballon1, R.drawable.ip1, "ارنب", R.raw.lettersnd1);

        screen.findViewById(R.id.back).performClick();
        // Back from the first letter wraps to letter 28.
        assertShows(screen, R.drawable.ballon28, R.drawable.ip28, "يد", R.raw.lettersnd28);
        screen.findViewById(R.id.forward).performClick();
        assertShows(screen, R.drawable.ballon1, R.drawable.ip1, "ارنب", R.raw.lettersnd1);

        RecyclerView thumbnails = (RecyclerView) screen.findViewById(R.id.rvAnimals);
        // Thumbnail position 3 is the fourth letter, shown with ballon4, ip4 and sound 4.
        thumbnails.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertShows(screen, R.drawable.ballon4, R.drawable.ip4, "ثعلب", R.raw.lettersnd4);

        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // The listener from the screen's latest focus request gets a permanent loss by hand. The
        // screen must then release its player and set media to null.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(screen.media);
    }

    @Test
    public void closingTheLettersGivesUpAudioFocus() {
        // The screen is built directly, without the home menu, and is then taken through pause,
        // stop and destroy.
        ActivityController<letters> controller = Robolectric.buildActivity(letters.class).setup();
        letters screen = controller.get();
        controller.pause().stop().destroy();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Giving up focus must use the same listener object the screen keeps in audioListener.
        assertSame(screen.audioListener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }
}
