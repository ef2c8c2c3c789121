/*
 * Draws each custom view into a bitmap with Robolectric's native graphics and checks pixels.
 * Screen.view builds the view through its package's view manager with the props given. The view is
 * never attached to a window, so each test lays it out by hand before drawing.
 */
package com.cylalin.prod936020220713;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylalin.RNTScratchView.ScratchViewPackage;
import com.cylalin.RNTShadowView.ShadowViewPackage;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    private static Bitmap draw(View view) {
        // The size is zero until layout, so draw must come after the layout calls.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // how far past the right edge of a red block its shadow reaches
    private static int shadowSpread(float blurRadius) {
        ViewGroup shadow = (ViewGroup) Screen.view(new ShadowViewPackage(), "RNTShadowView", Map.of("blurRadius", blurRadius));
        View block = new View(shadow.getContext());
        block.setBackgroundColor(Color.RED);
        shadow.addView(block);
        shadow.layout(0, 0, 300, 200);
        block.layout(50, 50, 150, 150);
        Bitmap bitmap = draw(shadow);
        // This scans the middle row from the block's right edge until a fully transparent pixel or
        // the view's edge; for example, a first clear pixel at x=162 gives a spread of 12. The
        // result is at most 150.
        int x = 150;
        while (x < 300 && Color.alpha(bitmap.getPixel(x, 100)) > 0) {
            x++;
        }
        return x - 150;
    }

    @Test
    public void shadowBlursPastTheBlockFurtherWithALargerRadius() {
        int small = shadowSpread(4f);
        // A radius of 4 must spread more than 8 pixels, and radius 12 must spread further still.
        assertTrue(small > 8);
        assertTrue(shadowSpread(12f) > small);
    }

    @Test
    public void scratchClearsTheCoverAlongTheStroke() {
        View scratch = Screen.view(new ScratchViewPackage(), "RNTScratchView", Map.of());
        scratch.layout(0, 0, 200, 100);
        // A stroke from (10,50) to (190,50) clears a band across the middle. The test expects
        // (100,50) to be fully transparent, while (100,5), well above the stroke, keeps the gray
        // cover.
        scratch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        scratch.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 190, 50, 0));

        Bitmap bitmap = draw(scratch);
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 50)));
        assertEquals(Color.GRAY, bitmap.getPixel(100, 5));
    }
}
