package com.dravora.NumbersLettersChild;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test helper: the host's part (the phone's audio decoder; no database file unless a test names
 * one) and the way a user reaches a screen, by tapping a view and opening what it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void host() {
        // Every sound reports 10000 ms and no preparation delay, so a player is still playing when
        // the assertions read it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // With no file the database read is cancelled and no ad is shown; tests that want an ad
        // set the property again.
        System.clearProperty("firebase.database.file");
        // Static state outlives a test, so the ad from an earlier test must not leak into the
        // next.
        Global.FireBaseAds = null;
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what was posted to the main thread, such as the database callback.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here if the tap started another screen, before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return opened;
    }

    static int sound(MediaPlayer media) {
        return shadowOf(media).getSourceResId();
    }
}
