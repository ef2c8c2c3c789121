// Stand-in for androidx.renderscript's Element: only four 8-bit channels a pixel, which is all BlurBuilder uses.
package androidx.renderscript;

public class Element {
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
