package com.dravora.NumbersLettersChild;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host: the phone's audio decoder and the database file are the host's part,
 * then MainActivity is created and resumed as the launcher does, and the home screen is shown.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sounds report 500 ms, so the start-up audio ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The path is relative to the working directory, the project root when run through Maven.
        System.setProperty("firebase.database.file", new File("stubs/database.json").getAbsolutePath());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView banner = (TextView) home.findViewById(R.id.textAd);
        // The ad arrives through a posted callback; waits at most 100 rounds of 20 ms and stops
        // once text appears, so an empty banner is printed if no ad came.
        for (int i = 0; i < 100 && banner.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("Home banner: " + banner.getText());

        View window = home.getWindow().getDecorView();
        // The window is drawn at its laid-out size into a new bitmap.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The folder must exist before the output stream can create the file.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to target/screens/home.png");
    }
}
