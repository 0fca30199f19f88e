package com.dravora.NumbersLettersChild;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent surface of the tracing screen, laid over the letter image. Each finger stroke is
 * drawn into a bitmap of the view's size, so strokes stay until the view is replaced; a new view
 * starts empty with the default colour and the first width.
 */
public class customDrawing extends View {
    private Paint drawPaint;
    private Path drawPath;
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;

    public customDrawing(Context context) {
        super(context);
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(Color.BLACK);
        // Width 10 covers about 5 px each side of the stroke, so a pixel 9 px off the line stays
        // clear.
        drawPaint.setStrokeWidth(10);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change replaces the bitmap, so strokes drawn before it are dropped.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(canvasBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts the stroke without drawing; a lone tap with no move draws nothing until
                // the finger lifts.
                drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The whole path so far is drawn again on each move, so points repeat but the line
                // stays unbroken.
                drawPath.lineTo(touchX, touchY);
                // The stroke goes straight into the bitmap, so the eraser clears it there too.
                drawCanvas.drawPath(drawPath, drawPaint);
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(touchX, touchY);
                drawCanvas.drawPath(drawPath, drawPaint);
                // Without this reset the next stroke would include this one and repaint it in the
                // new colour or erase it.
                drawPath.reset();
                break;
            default:
                // Other actions, such as a cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * With true the next strokes clear the pixels they cross; with false they draw again in the
     * colour and width last set.
     */
    public void eraserMode(boolean isErase) {
        // Null puts back the normal source-over drawing.
        drawPaint.setXfermode(isErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void setPaintColor(int color) {
        drawPaint.setColor(color);
    }

    public void setPaintWidth(int width) {
        drawPaint.setStrokeWidth(width);
    }
}
