// Stand-in for the RulerView widget (com.lsp.RulerView); own code: a horizontal ruler that is
// dragged or flung under a centre mark and snaps to ticks.
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

/**
 * Scales are ruler units; one unit has {@link #scaleCount} ticks and is worth {@link #unitValue}
 * in the reported result (a first scale of 20 reports "2000").
 */
public class RulerView extends View {

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    protected int minScale = 0;
    protected int maxScale = 100;
    protected int scaleCount = 10;
    protected int unitValue = 100;
    protected float scaleGap;
    /** Current value, in ruler units. */
    protected float currentScale;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastX;
    private boolean flinging;
    private OnChooseResulterListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        scaleGap = 8 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        currentScale = clamp(currentScale);
        invalidate();
    }

    /** Moves the ruler to the given value without reporting a result. */
    public void setFirstScale(float firstScale) {
        scroller.forceFinished(true);
        flinging = false;
        currentScale = clamp(firstScale);
        invalidate();
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    private float unitPx() {
        return scaleGap * scaleCount;
    }

    private float clamp(float scale) {
        return Math.max(minScale, Math.min(scale, maxScale));
    }

    protected String resultText() {
        return String.valueOf(Math.round(currentScale * unitValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(currentScale - (event.getX() - lastX) / unitPx());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int pos = Math.round((currentScale - minScale) * unitPx());
                int maxPos = Math.round((maxScale - minScale) * unitPx());
                scroller.fling(pos, 0, -velocity, 0, 0, maxPos, 0, 0);
                flinging = true;
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float scale) {
        float clamped = clamp(scale);
        if (clamped != currentScale) {
            currentScale = clamped;
            invalidate();
            if (listener != null) {
                listener.onScrollResult(resultText());
            }
        }
    }

    @Override
    public void computeScroll() {
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            moveTo(minScale + scroller.getCurrX() / unitPx());
            postInvalidateOnAnimation();
        } else {
            flinging = false;
            float tick = 1f / scaleCount;
            moveTo(Math.round(currentScale / tick) * tick);
            if (listener != null) {
                listener.onEndResult(resultText());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int firstTick = (int) Math.floor((currentScale - centerX / unitPx()) * scaleCount);
        int lastTick = (int) Math.ceil((currentScale + centerX / unitPx()) * scaleCount);
        for (int tick = Math.max(firstTick, minScale * scaleCount);
             tick <= Math.min(lastTick, maxScale * scaleCount); tick++) {
            float x = centerX + (tick / (float) scaleCount - currentScale) * unitPx();
            boolean major = tick % scaleCount == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.5f : 0.3f), linePaint);
            if (major) {
                canvas.drawText(String.valueOf(tick / scaleCount * unitValue), x, height * 0.8f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, markPaint);
    }
}
