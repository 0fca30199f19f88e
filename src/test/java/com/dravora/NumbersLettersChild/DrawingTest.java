/*
 * Tests the letter-tracing screen. Strokes on the drawing surface are checked pixel by pixel for
 * colour, width and erasing. The new-drawing button, the arrows and the thumbnails are each
 * checked to land on the right letter with its background and sound and an empty surface. Every
 * check renders the view into a bitmap and reads single pixels.
 */
package com.dravora.NumbersLettersChild;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make Canvas calls render real pixels, which pixel() then reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest extends AppTest {
    /**
     * Every stroke runs along this row. The checks also read row Y + 9: the default width of 10
     * reaches only 5 pixels from the centre line, so the test expects paintWidth4 to give a stroke
     * at least 18 wide.
     */
    private static final int Y = 60;

    /**
     * The move event draws the segment from x 20 to 100 into the surface's bitmap. The up event
     * extends it to 180 and resets the path, so each call leaves one separate stroke across x 60.
     */
    private static void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, Y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, Y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 180, Y, 0));
    }

    /**
     * customDrawing.onDraw copies its bitmap, so drawing the view into a fresh bitmap of its
     * laid-out size shows exactly what the strokes left.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture.getPixel(x, y);
    }

    /**
     * Idling first runs any posted work. The surface must be empty at (60, Y), a point every
     * stroke crosses, so a stroke left over from before would fail.
     */
    private static void assertLetter(drawing screen, int position, int sound) {
        shadowOf(getMainLooper()).idle();
        assertEquals(position, screen.position);
        assertEquals(screen.arr.get(position).getLetterImage(), shadowOf(screen.drawingLayout.getBackground()).getCreatedFromResId());
        assertEquals(sound, sound(screen.media));
        assertEquals(Color.TRANSPARENT, pixel(screen.myDrawing, 60, Y));
    }

    @Test
    public void strokesTakeTheChosenColourAndWidthAndTheEraserClearsThem() {
        drawing screen = open(home(), R.id.writting, drawing.class);
        assertLetter(screen, 0, R.raw.lr1);

        stroke(screen.myDrawing);
        assertEquals(Color.BLACK, pixel(screen.myDrawing, 60, Y));
        // The default black stroke of width 10 does not reach 9 pixels below its centre.
        assertEquals(Color.TRANSPARENT, pixel(screen.myDrawing, 60, Y + 9));

        screen.findViewById(R.id.red).performClick();
        screen.findViewById(R.id.paintWidth4).performClick();
        stroke(screen.myDrawing);
        assertEquals(Color.RED, pixel(screen.myDrawing, 60, Y));
        assertEquals(Color.RED, pixel(screen.myDrawing, 60, Y + 9));

        screen.findViewById(R.id.erase).performClick();
        stroke(screen.myDrawing);
        assertEquals(Color.TRANSPARENT, pixel(screen.myDrawing, 60, Y));
        // The stroke must come out in the sky colour, so the test expects picking a colour to also
        // leave eraser mode.
        screen.findViewById(R.id.sky).performClick();
        stroke(screen.myDrawing);
        assertEquals(screen.getResources().getColor(R.color.sky), pixel(screen.myDrawing, 60, Y));
    }

    @Test
    public void newDrawingArrowsAndThumbnailsGiveAnEmptySurfaceOnTheirLetter() {
        drawing screen = open(home(), R.id.writting, drawing.class);
        customDrawing first = screen.myDrawing;
        stroke(first);
        screen.findViewById(R.id.newDrawing).performClick();
        // The new-drawing button must put a new surface in place rather than reuse the old view.
        assertNotSame(first, screen.myDrawing);
        assertLetter(screen, 0, R.raw.lr1);

        stroke(screen.myDrawing);
        screen.findViewById(R.id.back).performClick();
        // From letter 0, back wraps to the last of the 28 letters, index 27.
        assertLetter(screen, 27, R.raw.lr28);
        stroke(screen.myDrawing);
        screen.findViewById(R.id.forward).performClick();
        assertLetter(screen, 0, R.raw.lr1);

        RecyclerView thumbnails = (RecyclerView) screen.findViewById(R.id.rvAnimals);
        thumbnails.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertLetter(screen, 2, R.raw.lr3);
        for (int i = 0; i < 28; i++) {
            // The adapter holds the letter drawables ballon1 to ballon28, in that order.
            assertEquals("ballon" + (i + 1), screen.getResources().getResourceEntryName(screen.adapter.getItem(i)));
        }
    }
}
