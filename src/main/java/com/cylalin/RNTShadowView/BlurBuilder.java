/*
 * Blurs a bitmap by shrinking it and running RenderScript's intrinsic blur on the smaller copy, so
 * the returned bitmap has the reduced size, not the original one. The three-argument overload
 * derives the shrink factor from screen density and hands a clamped radius to the four-argument
 * overload, which does the work.
 */
package com.cylalin.RNTShadowView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {

    public static Bitmap blur( Context context, Bitmap image, float blurRadius) {
        float computedRadius = blurRadius* Resources.getSystem().getDisplayMetrics().density;
        // The scale falls as the density-adjusted radius grows: blurRadius 4 at density 2.25 gives
        // computedRadius 9 and scale 1.3 / 3 ≈ 0.433.
        float bitmapScale = 1.3f / (float) Math.sqrt(computedRadius);
        // blur radius is doubled and clamped to the range [8, 25]
        return blur(context, image, Float.max(8f, Float.min(25f, blurRadius * 2f)), bitmapScale);
    }

    public static Bitmap blur( Context context, Bitmap image, float radius, float bitmapScale) {
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * bitmapScale), Math.round(image.getHeight() * bitmapScale), false);
        // The output starts as a copy of the scaled input, and the blur then overwrites its
        // pixels.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // A fresh RenderScript context is built for each call, so every native allocation is
        // released here before returning.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
