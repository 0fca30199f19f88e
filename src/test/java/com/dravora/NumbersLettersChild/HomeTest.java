/*
 * Tests the home menu. The ad banner is filled from the database node childNiny on each resume,
 * and tapping it opens the advertised app, or this app's store page when there is no ad. Back
 * shows the exit dialog only when ad data and a network are present. That dialog's finish button
 * asks for a rating until one is given. The tiles start their screens with the expected type
 * extra, and closing the interstitial starts the screen tapped last. Each test writes its database
 * content to a temporary JSON file named by the system property firebase.database.file.
 */
package com.dravora.NumbersLettersChild;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Native graphics let the banner bitmap be decoded and compared pixel by pixel.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {
    /**
     * The banner opens this page when no ad has been read.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dravora.NumbersLettersChild";
    private static final String APP = "https://example.com/app";
    /**
     * This drawable file serves as both ad images through file URIs. The path is relative to the
     * working directory.
     */
    private static final File BANNER = new File("src/main/res/drawable/ballon1.png");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call writes a new file and points the property at it, so the next database read sees
     * the new text1. The exit dialog title is always the same text2.
     */
    private void database(String text1) throws Exception {
        File file = folder.newFile();
        String ad = "{\"childNiny\": {\"appUrl\": \"" + APP + "\", \"imagUrl1\": \"file://" + BANNER.getAbsolutePath()
                + "\", \"imagUrl2\": \"file://" + BANNER.getAbsolutePath() + "\", \"text1\": \"" + text1 + "\", \"text2\": \"نص الخروج\"}}";
        Files.write(file.toPath(), ad.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getAbsolutePath());
    }

    /**
     * Takes the next started activity, requires it to be a view intent, and returns its data URI.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void bannerIsFilledOnEveryResumeAndOpensTheAdvertisedApp() throws Exception {
        // AppTest.host clears the database property, so this read fails and the banner keeps the
        // store link.
        MainActivity home = home();
        home.findViewById(R.id.relativeAd).performClick();
        assertEquals(STORE, opened(home));

        database("إعلان");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        ImageButton image = (ImageButton) home.findViewById(R.id.imgbtAd);
        // The banner image loads off the main thread. The loop sleeps real time and advances the
        // looper, up to 200 times, until the drawable has become a bitmap.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("إعلان", ((TextView) home.findViewById(R.id.textAd)).getText().toString());
        assertEquals(BitmapFactory.decodeStream(new FileInputStream(BANNER)).getPixel(48, 48),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(48, 48));
        home.findViewById(R.id.relativeAd).performClick();
        assertEquals(APP, opened(home));

        database("إعلان آخر");
        // Pausing and resuming the same activity must read the database again, so the banner picks
        // up the new text without the activity being recreated.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("إعلان آخر", ((TextView) home.findViewById(R.id.textAd)).getText().toString());
    }

    @Test
    public void backShowsTheExitDialogThatDownloadsOrAsksForARatingOnce() throws Exception {
        database("إعلان");
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("نص الخروج", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.btDownload).performClick();
        assertEquals(APP, opened(home));
        // Download opens the ad's app and must also close the dialog.
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btFinish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertFalse(home.getPreferences(Context.MODE_PRIVATE).getBoolean("isRated", false));

        // A new home screen reads the same preferences. isRated is still false, so finishing asks
        // for a rating again.
        home = home();
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btFinish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getPreferences(Context.MODE_PRIVATE).getBoolean("isRated", false));
        assertEquals("market://details?id=com.dravora.NumbersLettersChild", opened(home));
        // Accepting the rating opens the market page instead of finishing. The next finish tap
        // then closes the activity without asking again.
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.btFinish).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheMenuWithoutNetworkOrAdData() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        // With no database file, back finishes at once and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());

        File noAd = folder.newFile();
        // An empty JSON object has no childNiny node, so no ad is read and back behaves as if
        // there were no data.
        Files.write(noAd.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", noAd.getAbsolutePath());
        home = home();
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());

        database("إعلان");
        home = home();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With ad data present but no active network, back still skips the dialog.
        shadowOf(network).setActiveNetworkInfo(null);
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreensAtOnceWhenNoInterstitialIsLoaded() {
        MainActivity home = home();
        // Each row holds a tile id, the screen class it should start, and the expected "type"
        // extra, or null when there is none.
        Object[][] tiles = {{R.id.letterReading, letters.class, null}, {R.id.writting, drawing.class, null},
                {R.id.fruits, animalfruitslearn.class, "fruits"}, {R.id.animals, animalfruitslearn.class, "animals"},
                {R.id.shapes, learn_test.class, null}, {R.id.wordGame, game.class, "words"},
                {R.id.letterGame, game.class, "letters"}};
        for (Object[] tile : tiles) {
            // No interstitial has loaded in the test, so each tap must start its screen straight
            // away.
            home.findViewById((Integer) tile[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[2], intent.getStringExtra("type"));
        }
    }

    @Test
    public void closingTheInterstitialOpensTheScreenTappedLast() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.wordGame).performClick();
        home.findViewById(R.id.animals).performClick();
        // The two taps already started their screens. Clearing them leaves only what the ad
        // listener starts.
        shadowOf(home).clearNextStartedActivities();
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        ((InterstitialAd) field.get(home)).getAdListener().onAdClosed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(animalfruitslearn.class.getName(), intent.getComponent().getClassName());
        assertEquals("animals", intent.getStringExtra("type"));
    }
}
