/*
 * Tests the learning screen in its fruit, animal, shape and colour modes. Each check reads the
 * shown name and image and requires the matching sound to be playing. Back from the first item
 * wraps to the last, and forward moves on from there. Tapping the image plays the sound again
 * after it was stopped. Shapes and colours are reached through their own menu screen.
 */
package com.dravora.NumbersLettersChild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;

public class LearnTest extends AppTest {
    private static void assertShows(animalfruitslearn screen, String name, int image, int sound) {
        assertEquals(name, ((TextView) screen.findViewById(R.id.itemText)).getText().toString());
        assertEquals(image, shadowOf(((ImageButton) screen.findViewById(R.id.itemImage)).getDrawable()).getCreatedFromResId());
        assertEquals(sound, sound(screen.media));
        // The sound must be playing, not just loaded.
        assertTrue(screen.media.isPlaying());
    }

    @Test
    public void fruitsAndAnimalsWrapAroundAndReplayTheSound() {
        animalfruitslearn fruits = open(home(), R.id.fruits, animalfruitslearn.class);
        assertShows(fruits, "تفاح", R.drawable.fr_apple, R.raw.apple);
        fruits.findViewById(R.id.back).performClick();
        // Back from the first fruit wraps to the last one.
        assertShows(fruits, "فراوله", R.drawable.frstrawberry, R.raw.frola);
        fruits.findViewById(R.id.forward).performClick();
        // The first forward wraps back to the first fruit and the second reaches the banana.
        fruits.findViewById(R.id.forward).performClick();
        assertShows(fruits, "موز", R.drawable.fr_banana, R.raw.banans);
        // The player is stopped first, so the image tap must start the sound again rather than
        // find it still playing.
        fruits.media.stop();
        fruits.findViewById(R.id.itemImage).performClick();
        assertShows(fruits, "موز", R.drawable.fr_banana, R.raw.banans);

        animalfruitslearn animals = open(home(), R.id.animals, animalfruitslearn.class);
        assertShows(animals, "نمر", R.drawable.an1, R.raw.tiger);
        animals.findViewById(R.id.back).performClick();
        assertShows(animals, "ثعلب", R.drawable.an10, R.raw.fox);
    }

    @Test
    public void shapesAndColoursOpenFromTheirMenu() {
        learn_test menu = open(home(), R.id.shapes, learn_test.class);
        // Both tiles of the shapes menu open the same learning screen class, in different modes.
        assertShows(open(menu, R.id.shapes, animalfruitslearn.class), "دائره", R.drawable.circle_yellow, R.raw.circle);
        animalfruitslearn colours = open(menu, R.id.colors, animalfruitslearn.class);
        assertShows(colours, "اصفر", R.drawable.circle_yellow, R.raw.yellow);
        colours.findViewById(R.id.back).performClick();
        // Back from the first colour wraps to the last one.
        assertShows(colours, "ازرق", R.drawable.triange_blue, R.raw.blue);
    }
}
