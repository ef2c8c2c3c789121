// Stand-in for androidx.renderscript's ScriptIntrinsicBlur: a box blur of the radius set, across then down,
// over every channel of the input, written to the output.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * Takes any radius, where the library throws outside 0 < radius <= 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        this.input = ain;
    }

    public void forEach(Allocation aout) {
        int r = Math.round(radius);
        byte[] across = new byte[input.data.length];
        blur(input.data, across, input.width, input.height, 4, input.width * 4, r);
        blur(across, aout.data, input.height, input.width, input.width * 4, 4, r);
    }

    // averages each value with the r values before and after it along a line, keeping a running sum of that
    // window; lines are `step` apart
    private static void blur(byte[] in, byte[] out, int length, int lines, int along, int step, int r) {
        for (int line = 0; line < lines; line++) {
            for (int channel = 0; channel < 4; channel++) {
                int start = line * step + channel;
                int sum = 0;
                for (int j = 0; j <= Math.min(length - 1, r); j++) {
                    sum += in[start + j * along] & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    int count = Math.min(length - 1, i + r) - Math.max(0, i - r) + 1;
                    out[start + i * along] = (byte) (sum / count);
                    if (i + r + 1 < length) {
                        sum += in[start + (i + r + 1) * along] & 0xff;
                    }
                    if (i - r >= 0) {
                        sum -= in[start + (i - r) * along] & 0xff;
                    }
                }
            }
        }
    }

    public void destroy() {
    }
}
