/*
 * Draws a water level as two filled sine waves and can animate them sideways. setPrecent picks the
 * height of the wave line, and the two setWaveColor methods pick the fill paints. start drives a
 * looping animator that feeds the phase into onDraw. The animator runs only while the view is
 * attached: it is cancelled on detach and resumed on re-attach if start was called. Both waves are
 * built in one shared Path, which is reset before each use.
 */
package com.lansaza.active.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Water-level view (home screen): two sine waves in two colours, filled from the wave line down
 * to the bottom. setPrecent sets the level as a fraction of the height (0 empty, 1 full); start
 * makes the waves move sideways.
 */
public class WaveView extends View {

    /**
     * The wave amplitude is this fraction of the view height, e.g. a 500 px tall view swings 20 px
     * above and below the level.
     */
    private static final float AMPLITUDE_RATIO = 0.04f;

    private final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Fill fraction kept in 0..1 by setPrecent; at the default 0.5 the wave line sits at
     * mid-height.
     */
    private float precent = 0.5f;
    /**
     * Horizontal offset of the sine in radians, 0..2π, written by the animator and read by onDraw.
     */
    private float phase;
    /**
     * Remembers that start was requested, so onAttachedToWindow can start the animator when start
     * ran before the view was attached.
     */
    private boolean started;
    private ValueAnimator animator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint1.setStyle(Paint.Style.FILL);
        paint2.setStyle(Paint.Style.FILL);
        // Both paints share the same RGB value, and paint1 has twice the alpha of paint2, so the
        // front wave is the more opaque one.
        paint1.setColor(Color.argb(0x66, 0x33, 0x99, 0xFF));
        paint2.setColor(Color.argb(0x33, 0x33, 0x99, 0xFF));
    }

    public void setPrecent(float precent) {
        // Out-of-range input is clamped rather than rejected, e.g. 1.3 becomes 1 (full) and -0.2
        // becomes 0 (empty).
        this.precent = Math.max(0f, Math.min(1f, precent));
        invalidate();
    }

    public void setWaveColor1(int color) {
        paint1.setColor(color);
        invalidate();
    }

    public void setWaveColor2(int color) {
        paint2.setColor(color);
        invalidate();
    }

    public void start() {
        started = true;
        // The animator is built once and reused, so repeated start calls never add a second update
        // listener.
        if (animator == null) {
            // One animation cycle moves the phase through a full period, so with a 2000 ms
            // duration and a linear interpolator the waves repeat seamlessly every 2 s.
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // isStarted stops a running animation from being restarted from zero. Without the attach
        // check the animator would run for a view that is not on screen; onAttachedToWindow
        // catches up later.
        if (!animator.isStarted() && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The animator is cancelled but started is left set, so the wave resumes on the next
            // attach.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A zero width would make the wave number 2π/width infinite, so nothing is drawn until
        // layout gives the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        // The back wave is shifted by half a period so the two never line up.
        drawWave(canvas, paint2, width, height, phase + (float) Math.PI);
        drawWave(canvas, paint1, width, height, phase);
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float shift) {
        float amplitude = height * AMPLITUDE_RATIO;
        // The Y axis points down, so a higher fill means a smaller y, e.g. height 500 and precent
        // 0.8 put the level at y = 100.
        float level = height * (1f - precent);
        // Scales x so exactly one sine period spans the view width.
        double k = 2 * Math.PI / width;
        path.reset();
        // The path starts at the bottom-left corner, so closing it at the bottom-right fills
        // everything below the wave line.
        path.moveTo(0, height);
        // The curve is sampled every 4 px to keep the path short.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, (float) (level + amplitude * Math.sin(k * x + shift)));
        }
        // This adds the right edge when the width is not a multiple of 4, e.g. for width 402 the
        // loop ends at x = 400. When the width is a multiple of 4 it only repeats the last point.
        path.lineTo(width, (float) (level + amplitude * Math.sin(k * width + shift)));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
