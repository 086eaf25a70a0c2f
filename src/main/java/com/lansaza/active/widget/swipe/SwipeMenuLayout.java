/*
 * Places the content child and any menu children side by side in one row, with the menus past the
 * right edge. It reveals the menus by moving its own scrollX between 0 (closed) and menuWidth
 * (fully open). A drag starts once horizontal travel passes the touch slop and is larger than
 * vertical travel. While dragging, the row follows the finger; on release it settles open or
 * closed by fling speed, or by which half the scroll is in. Settling is animated through
 * OverScroller and computeScroll. menuWidth comes from onMeasure.
 */
package com.lansaza.active.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Row container for swipe-to-reveal: the first child is the content and fills the row; the other
 * children (e.g. a delete button) sit to its right and are revealed by swiping the row left.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Length of every open or close animation, in ms.
     */
    private static final int ANIM_DURATION = 250;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Total width of the visible menu children including their margins; it is the largest scrollX
     * allowed.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a clear flick decides by speed; slower releases
        // use the half-way rule.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        scroller = new OverScroller(context);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void smoothClose() {
        scrollSmoothlyTo(0);
    }

    public void quickClose() {
        scroller.abortAnimation();
        // Jumps to closed without animating, stopping any settle already running.
        scrollTo(0, 0);
    }

    private void smoothOpen() {
        scrollSmoothlyTo(menuWidth);
    }

    private void scrollSmoothlyTo(int x) {
        scroller.abortAnimation();
        // Starts from the current scroll, so the distance is relative. Example: closing from 120
        // px scrolls by −120.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIM_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each step moves scrollX and asks for another
        // frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            // The content is measured against the parent's own specs, so its width decides the
            // row's width.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Reset on every pass, because menus may have been hidden or changed since the last one.
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // With an UNSPECIFIED parent spec, an exact layout_width becomes EXACTLY and any other
            // value becomes UNSPECIFIED. Menus therefore get their natural width, unconstrained by
            // the row.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // Menu items always take the content's height.
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, contentHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
            // Example: two menus 80 px wide with 4 px margins on each side give menuWidth 176.
            menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // Only the content counts toward the size, so the menus lie outside the row's bounds and
        // show only when scrolled in.
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Children are placed left to right from the left padding. Each menu starts right after
        // the previous child's right margin, beyond the right edge when the content fills the row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menus have become narrower, an open row is pulled back so no empty space shows
        // past the last menu.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    private boolean isOpen() {
        // Counts any partial opening as open.
        return getScrollX() > 0;
    }

    /**
     * True when x (in view coordinates) lies on the part of the content still visible.
     */
    private boolean onVisibleContent(float x) {
        // x is measured from the row's left edge without scroll. Example: width 400 and scrollX
        // 120 make x < 280 content, while 280 to 400 is menu.
        return x < getWidth() - getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with fresh state; aborting a running settle lets the finger
                // catch the row mid-animation.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes over the gesture: the child under the finger gets
                // ACTION_CANCEL and the later moves come to onTouchEvent.
                if (startDragIfNeeded(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (isOpen() && onVisibleContent(ev.getX())) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        // Once dragging, returns true straight away. With swiping off or no visible menu, a drag
        // never starts, so children keep the gesture.
        if (dragging || !swipeEnable || menuWidth == 0) {
            return dragging;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Horizontal travel must beat both the slop and the vertical travel. Example: with slop
        // 16, dx −20 and dy 5 start a drag, while dy 25 leaves the gesture to a vertical scroller.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Resetting lastX here avoids a jump by the slop distance on the first drag step.
            lastX = ev.getX();
            if (getParent() != null) {
                // Stops an enclosing scroller, such as the list holding this row, from
                // intercepting the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            // Obtained on the first event after a release; it is recycled and nulled at UP or
            // CANCEL.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Reached when no child consumed the down; returning true keeps the rest of the
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    // A finger moving left raises scrollX and reveals more menu. Example: scrollX
                    // 50, lastX 300 and x 280 give 70, clamped to 0 to menuWidth.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Pixels per second; a negative value means the finger moved left.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    if (vx < -minFlingVelocity) {
                        smoothOpen();
                    } else if (vx > minFlingVelocity) {
                        smoothClose();
                    } else if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isOpen()) {
                    smoothClose();
                }
                // Runs for both UP and CANCEL, so a cancelled drag still settles and releases the
                // tracker.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                // All other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Snaps shut and stops any animation, so a later reattach shows the row closed.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Layout attributes are parsed into MarginLayoutParams, so layout_margin applies and the
        // casts in measure and layout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the width and wraps its height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of other types fail this check and are converted by
        // generateLayoutParams(LayoutParams) when the child is added.
        return p instanceof MarginLayoutParams;
    }
}
