/*
 * Plays an expanding, fading ripple. start() runs the emitter, which records the current time in
 * circleStartTimes and reposts itself every speed ms while running is true. onDraw works out each
 * circle's radius and alpha from its age and removes circles older than duration. It then requests
 * another frame about every 16 ms while any circle remains, so after stop the remaining circles
 * keep growing until the last one is gone.
 */
package com.lansaza.active.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple animation (device scan screen): while started, a new circle is emitted from the centre
 * every {@code speed} ms; each grows to the view's edge and fades out over {@code duration} ms.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One start time per live circle, oldest first; the age of each circle drives its size and
     * fade.
     */
    private final List<Long> circleStartTimes = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * duration is the life of a circle in ms, and speed is the gap between emissions in ms.
     */
    private long duration = 2000;
    private int speed = 500;
    private boolean running;
    private long lastCreateTime;

    private final Runnable emitter = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newCircle();
                // Reposts itself through the view's message queue; stop cuts the chain both by
                // clearing running and by removing the callback.
                postDelayed(this, speed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setInterpolator(Interpolator interpolator) {
        // Null falls back to linear, because onDraw calls the interpolator for every circle.
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Running the emitter directly puts the first circle out at once instead of after
            // speed ms.
            emitter.run();
        }
    }

    /**
     * Stops emitting; circles already on screen finish their animation.
     */
    public void stop() {
        running = false;
        removeCallbacks(emitter);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Spaces circles at least speed ms apart across stop and start. Example: with speed 500,
        // restarting 200 ms after a circle skips the immediate one, and the next appears at 700
        // ms.
        if (now - lastCreateTime < speed) {
            return;
        }
        circleStartTimes.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles grow up to half the shorter side, so they just reach the nearer edges.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The paint's alpha is scaled per circle and restored afterwards, so the colour's own
        // alpha is where every circle starts.
        int baseAlpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circleStartTimes.iterator();
        while (iterator.hasNext()) {
            long elapsed = now - iterator.next();
            // A duration of 0 or less removes every circle here, so the division below never
            // divides by zero.
            if (elapsed >= duration) {
                iterator.remove();
                continue;
            }
            float fraction = interpolator.getInterpolation((float) elapsed / duration);
            // Example: base alpha 255, linear interpolator, duration 2000 and elapsed 500 give
            // fraction 0.25, alpha 191 and a radius of 0.25 × maxRadius.
            paint.setAlpha((int) (baseAlpha * (1f - fraction)));
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
        paint.setAlpha(baseAlpha);
        if (!circleStartTimes.isEmpty()) {
            // Keeps redrawing roughly every frame only while circles are alive; once the list is
            // empty, drawing stops until the next emission.
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        // Dropping leftover circles lets a reattached view start empty instead of resuming old
        // ripples.
        circleStartTimes.clear();
        super.onDetachedFromWindow();
    }
}
