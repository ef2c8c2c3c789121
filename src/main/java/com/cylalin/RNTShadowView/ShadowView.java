/*
 * setBlurRadius stores the radius and requests a redraw. Each dispatchDraw then renders the
 * children twice: first into an offscreen bitmap that BlurBuilder blurs and that is stretched over
 * the view's bounds, then normally on top.
 */
package com.cylalin.RNTShadowView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

// Draws, behind its children, a blurred copy of them made by BlurBuilder
public class ShadowView extends ViewGroup {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float blurRadius = 10f;

    public ShadowView(Context context) {
        super(context);
    }

    public void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A zero width or height skips the blurred layer, since a bitmap cannot be made with no
        // pixels; the children are still drawn.
        if (getWidth() > 0 && getHeight() > 0) {
            Bitmap children = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            super.dispatchDraw(new Canvas(children));
            Bitmap shadow = BlurBuilder.blur(getContext(), children, blurRadius);
            canvas.drawBitmap(shadow, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // React Native lays out the children
    }
}
