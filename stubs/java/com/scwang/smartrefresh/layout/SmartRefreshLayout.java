/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Layout around one content view (its child in XML) with a header above it and a footer below it.
 * Pulling down at the top of the content and releasing past the header height starts a refresh;
 * autoRefresh starts one from code. Once a load-more listener is set, scrolling the content to its
 * end (or pulling up there) starts a load-more. The listeners are called through the main looper,
 * and finishRefresh / finishLoadMore end the state at once.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;

    private View content;
    private View header;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private int state = STATE_NONE;
    private int offset;

    private float downY;
    private boolean dragging;
    private View scrollTarget;
    private int lastTargetScrollY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density + 0.5f);
        footerHeight = (int) (60 * density + 0.5f);
    }

    // ---- set up ----

    public RefreshLayout setRefreshHeader(View newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        header.setTranslationY(offset);
        return this;
    }

    public RefreshLayout setRefreshFooter(View newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        footer.setTranslationY(offset);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also turns load-more on. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    // ---- refresh and load-more ----

    /**
     * Shows the header and calls the refresh listener through the main looper. Does nothing while a
     * refresh or load-more is running, or when refresh is turned off.
     */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        // In the real layout, autoRefresh animates the header open over a short delay before it
        // calls the listener. This stub jumps straight to the full header height in beginRefresh
        // and posts the listener call to the next main-looper pass.
        beginRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        if (state == STATE_NONE) {
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        if (state == STATE_NONE) {
            setOffset(0);
        }
        return this;
    }

    private void beginRefresh() {
        state = STATE_REFRESHING;
        ensureHeader();
        setHeaderText("正在刷新...");
        setOffset(headerHeight);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING && onRefreshListener != null) {
                    onRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void beginLoadMore() {
        state = STATE_LOADING;
        ensureFooter();
        setFooterText("正在加载...");
        setOffset(-footerHeight);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private boolean canLoadMore() {
        return onLoadMoreListener != null && state == STATE_NONE;
    }

    private void ensureHeader() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    private void setHeaderText(String text) {
        if (header instanceof TextView) {
            ((TextView) header).setText(text);
        }
    }

    private void setFooterText(String text) {
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setText(text);
        }
    }

    /** Moves content, header and footer together: positive shows the header, negative the footer. */
    private void setOffset(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    // ---- reaching the end of the content ----

    /** The view that scrolls: the content itself, or the first scrolling view inside it. */
    private View findScrollTarget() {
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof WebView || view instanceof android.support.v4.widget.NestedScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                beginLoadMore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener treeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget;
            if (target == null || target instanceof RecyclerView) {
                return;
            }
            int scrollY = target.getScrollY();
            if (scrollY > lastTargetScrollY && !target.canScrollVertically(1) && canLoadMore()) {
                beginLoadMore();
            }
            lastTargetScrollY = scrollY;
        }
    };

    /**
     * Sorts the XML children: a ClassicsHeader or BezierRadarHeader becomes the header, a
     * ClassicsFooter or BallPulseFooter the footer, and the first other child the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && (child instanceof ClassicsHeader || child instanceof BezierRadarHeader)) {
                header = child;
            } else if (footer == null && (child instanceof ClassicsFooter || child instanceof BallPulseFooter)) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    /** Follows the scrolling view of the content, which may be added after inflation. */
    private void updateScrollTarget() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        View target = findScrollTarget();
        if (target == scrollTarget) {
            return;
        }
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).removeOnScrollListener(recyclerScrollListener);
        }
        scrollTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(recyclerScrollListener);
        } else if (target != null) {
            lastTargetScrollY = target.getScrollY();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateScrollTarget();
        getViewTreeObserver().removeOnScrollChangedListener(treeScrollListener);
        getViewTreeObserver().addOnScrollChangedListener(treeScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScrollListener);
        super.onDetachedFromWindow();
    }

    // ---- pulling ----

    private boolean canContentScrollUp() {
        View target = scrollTarget != null ? scrollTarget : content;
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        View target = scrollTarget != null ? scrollTarget : content;
        return target != null && target.canScrollVertically(1);
    }

    /** True when a move of dy from the press starts a pull. */
    private boolean startsPull(float dy) {
        if (state != STATE_NONE) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !canContentScrollUp()) {
            ensureHeader();
            return true;
        }
        if (dy < -touchSlop && onLoadMoreListener != null && !canContentScrollDown()) {
            ensureFooter();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = startsPull(dy);
                }
                if (dragging) {
                    if (dy > 0 && enableRefresh) {
                        // The pull follows half the finger travel and stops at twice the header
                        // height. The real layout damps the drag along a curve and allows a larger
                        // stretch. For example, with a 60dp header, 150dp of finger travel pulls
                        // 75dp, which passes the 60dp release point.
                        int pulled = (int) Math.min(dy / 2, headerHeight * 2);
                        setHeaderText(pulled >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                        setOffset(pulled);
                    } else if (dy < 0 && onLoadMoreListener != null) {
                        int pulled = (int) Math.max(dy / 2, -footerHeight * 2);
                        setFooterText(pulled <= -footerHeight ? "释放立即加载" : "上拉加载更多");
                        setOffset(pulled);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        beginRefresh();
                    } else if (offset <= -footerHeight) {
                        beginLoadMore();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // ---- measuring and placing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (header != null) {
            header.measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.measure(innerWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        updateScrollTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(left, top - headerHeight, left + child.getMeasuredWidth(), top);
            } else if (child == footer) {
                int bottom = height - getPaddingBottom();
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + footerHeight);
            } else if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These are plain margin params. The real layout's own layout params, with their
        // srlBackgroundColor and srlSpinnerStyle attributes, are not read by this stub.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
