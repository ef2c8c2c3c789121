/*
 * Keeps a process-wide context, set by init, that the other methods read, so init must run before
 * they are called. It reads a boolean resource flag and encodes a drawable as Base64 PNG text.
 */
package com.cylalin.prod936020220713;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Globals {
    public static Context applicationContext;

    public static void init(Context appContext){
        applicationContext = appContext;
    }

    public static boolean isReactorEnabled() {
        try {
            // parseBoolean is true only for "true", case-insensitive. Any failure, such as a null
            // context before init or a missing resource, gives false.
            return Boolean.parseBoolean(applicationContext.getString(R.string.enable_reactor));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getImageBase64(int resId) {
        Bitmap bm = BitmapFactory.decodeResource(applicationContext.getResources(), resId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. If decodeResource returns null,
        // this line throws NullPointerException.
        bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] imageByteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }
}
