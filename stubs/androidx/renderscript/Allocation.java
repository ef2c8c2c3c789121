// Stand-in for androidx.renderscript's Allocation: a bitmap's pixels as four 8-bit channels each.
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {
    final int width;
    final int height;
    final byte[] data;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.data = new byte[width * height * 4];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation allocation = new Allocation(b.getWidth(), b.getHeight());
        b.copyPixelsToBuffer(ByteBuffer.wrap(allocation.data));
        return allocation;
    }

    public void copyTo(Bitmap b) {
        b.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }

    /**
     * Empty here; the real Allocation.destroy frees the allocation's memory.
     */
    public void destroy() {
    }
}
