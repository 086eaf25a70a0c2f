/*
 * Draws the current drawable as a filled circle. The circle is painted with a BitmapShader whose
 * matrix centre-crops the drawable's bitmap into the padded content box. The shader and the inputs
 * it was built for are kept in fields, so onDraw rebuilds it only when the drawable instance or
 * the padded size changes. onDraw does not call super, so the ImageView's own scale type and
 * drawing are bypassed.
 */
package com.lansaza.active.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows whatever drawable is set (resource, bitmap from Glide, placeholder) cropped to a centred
 * circle.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Holds the current shader between frames; shaderSource, shaderWidth and shaderHeight record
     * what that shader was built from.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Drawable shaderSource;
    private int shaderWidth;
    private int shaderHeight;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Content box inside the padding; both the crop and the circle are fitted to it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable or no room inside the padding, nothing is drawn.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        // The shader is rebuilt only when the drawable or the view size changes.
        if (drawable != shaderSource || width != shaderWidth || height != shaderHeight) {
            Bitmap bitmap = toBitmap(drawable, width, height);
            if (bitmap == null) {
                return;
            }
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Centre-crop: scale so the shorter side fills the view, then centre.
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            // The padding offsets are included because the shader is drawn in view coordinates,
            // not relative to the content box.
            shaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                    getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            shaderSource = drawable;
            shaderWidth = width;
            shaderHeight = height;
        }
        // The radius is half the shorter side, so in a non-square box the circle touches only the
        // shorter sides and stays centred.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, bitmapPaint);
    }

    private Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable's bitmap is used at its own pixel size; the shader matrix does the
        // scaling.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours, are rasterised at the padded
        // view size instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so they are set to the bitmap's full size before
        // drawing.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
