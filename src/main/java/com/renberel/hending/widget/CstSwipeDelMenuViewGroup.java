/*
 * Reveals trailing menu buttons by scrolling the whole group horizontally rather than moving
 * children. onMeasure sums the menu widths into mMenuWidth, and onLayout places the visible
 * children side by side so the menus sit past the right edge. The touch handlers then move
 * getScrollX() between 0 and mMenuWidth and snap the row with a ValueAnimator. The static
 * sOpenMenu is shared by every instance: smoothOpen sets it, and the close paths clear it only
 * when it points at the row itself.
 */
package com.renberel.hending.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-delete row: the first child is the row content and fills the width; the other children
 * are menu buttons laid out to its right, revealed by swiping the row left. Only one row is open
 * at a time: touching another row closes the open one, and closeCache() closes it at once.
 */
public class CstSwipeDelMenuViewGroup extends ViewGroup {

    /**
     * The row whose menu is open, if any.
     */
    private static CstSwipeDelMenuViewGroup sOpenMenu;

    /**
     * Pixels a finger must travel horizontally before a move counts as a swipe rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * Total width of the visible menu children, recomputed on each measure; it caps the scroll
     * offset and sets the snap threshold.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    private ValueAnimator mAnimator;

    public CstSwipeDelMenuViewGroup(Context context) {
        this(context, null);
    }

    public CstSwipeDelMenuViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CstSwipeDelMenuViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Closes the open row without animation, e.g. before its item is removed from the list.
     */
    public void closeCache() {
        if (sOpenMenu != null) {
            // Acts on whichever row is open, not necessarily the one it is called on; with no open
            // row it does nothing.
            sOpenMenu.closeNow();
        }
    }

    private void closeNow() {
        if (mAnimator != null) {
            // Cancelled first, or an unfinished animation would keep scrolling the row after the
            // jump to zero.
            mAnimator.cancel();
        }
        scrollTo(0, 0);
        if (sOpenMenu == this) {
            sOpenMenu = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // The menu buttons take their own width and the content's height.
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // Menu width comes from its own layout width against the parent spec, while its height
            // is forced to the content's; with no visible content the menus get height 0.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                // Starting a touch on another row closes the open one with an animation;
                // smoothClose on that row clears sOpenMenu.
                if (sOpenMenu != null && sOpenMenu != this) {
                    sOpenMenu.smoothClose();
                }
                // A tap on the content of an open row closes it instead of clicking the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Intercepting the DOWN sends the whole gesture to onTouchEvent, whose UP
                    // closes the row when no drag started.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // For example with a slop of 16, dx 20 and dy 5 starts a drag and the children get
                // a cancel, while dx 20 and dy 25 stays with them as a vertical move.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        mIsDragging = true;
        // Resetting mLastX to the current point keeps the slop distance already travelled from
        // jumping the row.
        mLastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        startDrag(ev);
                    }
                    return true;
                }
                // A leftward move lowers x and raises the offset; for example with mMenuWidth 200,
                // scrollX 150 and an 80px move left, 230 is clamped to 200.
                int scrollX = getScrollX() + (int) (mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    // Past half the menu width the row snaps open, otherwise closed.
                    if (getScrollX() > mMenuWidth / 2) {
                        // Integer halving: with mMenuWidth 200, scrollX 101 opens and 100 closes.
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else {
                    // A gesture without a drag, such as a tap on the content of an open row,
                    // always ends closed.
                    smoothClose();
                }
                mIsDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothOpen() {
        sOpenMenu = this;
        smoothScrollTo(mMenuWidth);
    }

    private void smoothClose() {
        if (sOpenMenu == this) {
            sOpenMenu = null;
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the current offset, so a snap continues from wherever the finger left the
        // row.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpenMenu == this) {
            // Clears the shared reference and resets the scroll so the static field does not keep
            // a detached row.
            closeNow();
        }
        super.onDetachedFromWindow();
    }
}
