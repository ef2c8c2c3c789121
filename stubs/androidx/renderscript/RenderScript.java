// Stand-in for androidx.renderscript's RenderScript: the native RenderScript runtime is not served and does not run
// here; this package does its work in plain Java.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context ctx) {
        return new RenderScript();
    }

    /**
     * Frees nothing, unlike the library's.
     */
    public void destroy() {
    }
}
