// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Converts a bitmap to an LVGL image: a 4-byte little-endian header (colour format in bits 0-4,
 * width in bits 10-20, height in bits 21-31) and the pixels.
 */
public class ICLVGLImageConv {
    /** The one colour format handled: true colour, RGB565 little-endian. */
    private static final int CF_TRUE_COLOR = 1;
    private Bitmap bitmap;

    public boolean initWithImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        return bitmap != null && bitmap.getWidth() < 2048 && bitmap.getHeight() < 2048;
    }

    /** Null for another colour format or without an image; withAlpha adds an alpha byte per pixel. */
    public byte[] convert(int colorFormat, boolean withAlpha) {
        if (bitmap == null || colorFormat != CF_TRUE_COLOR) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int px = withAlpha ? 3 : 2;
        byte[] out = new byte[4 + w * h * px];
        int header = colorFormat | (w << 10) | (h << 21);
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) (header >>> (8 * i));
        }
        int p = 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x, y);
                int rgb565 = ((Color.red(c) >> 3) << 11) | ((Color.green(c) >> 2) << 5) | (Color.blue(c) >> 3);
                out[p++] = (byte) rgb565;
                out[p++] = (byte) (rgb565 >> 8);
                if (withAlpha) {
                    out[p++] = (byte) Color.alpha(c);
                }
            }
        }
        return out;
    }
}
