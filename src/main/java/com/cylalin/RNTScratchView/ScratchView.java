/*
 * onSizeChanged paints a grey bitmap the size of the view, onTouchEvent erases finger strokes from
 * it, and onDraw paints it over the view. Touches rely on that bitmap and its canvas existing, so
 * a nonzero size must be laid out first; a later resize makes a fresh grey cover and drops earlier
 * scratches.
 */
package com.cylalin.RNTScratchView;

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

// A scratch card: an opaque grey cover over what lies beneath, cleared where a finger strokes it
public class ScratchView extends View {
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;

    public ScratchView(Context context) {
        super(context);
        // CLEAR makes every pixel under the stroke fully transparent instead of painting a colour,
        // so the cover opens onto what lies behind the view.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        // Thirty density-independent pixels: on a screen of density 2 the stroke is 60 pixels
        // wide.
        eraser.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true here claims the gesture, which is what makes the following MOVE
                // events arrive at this view.
                stroke.reset();
                stroke.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // clears the newest piece of the stroke only; the earlier ones are clear already
                stroke.lineTo(event.getX(), event.getY());
                coverCanvas.drawPath(stroke, eraser);
                stroke.reset();
                stroke.moveTo(event.getX(), event.getY());
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }
}
