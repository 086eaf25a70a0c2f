// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Renders a nickname for a scale display: text to a 16 px high bitmap, bitmap to a 1-bit font image.
 */
public class ICTextTool {
    private static final int HEIGHT = 16;

    public static Bitmap text2Image(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT - 2);
        paint.setColor(Color.BLACK);
        String s = text != null ? text : "";
        int width = Math.max(1, (int) Math.ceil(paint.measureText(s)));
        Bitmap bitmap = Bitmap.createBitmap(width, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(s, 0, HEIGHT - 3, paint);
        return bitmap;
    }

    /**
     * Width (2 bytes, big-endian), height (1 byte), then the rows, each packed 8 pixels a byte with
     * the leftmost pixel in the high bit; a bit is set for a dark pixel.
     */
    public static byte[] image2BitmapFont(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        byte[] out = new byte[3 + rowBytes * h];
        out[0] = (byte) (w >> 8);
        out[1] = (byte) w;
        out[2] = (byte) h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x, y);
                int lum = (Color.red(c) * 3 + Color.green(c) * 6 + Color.blue(c)) / 10;
                if (Color.alpha(c) > 127 && lum < 128) {
                    out[3 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }
}
