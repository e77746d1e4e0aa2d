/*
 * A vertical LinearLayout that adds pull-down refresh and pull-up loading around a single content
 * child. A header bar sits above the content, hidden by a negative top margin of one bar height,
 * and a footer bar comes after the content. Dragging changes that margin by half the finger
 * travel, and letting go past one bar height enters refreshing state 1 or -1 and calls onRefresh.
 * Subclasses must call finishRefresh when the work ends, which resets the state, the offset and
 * both bars' labels.
 */
package com.zq.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 下拉刷新、上拉加载的公共部分：头部、尾部和拖动 */
public abstract class PullLayout extends LinearLayout {

    /**
     * Index 0 is the pulling label, 1 is the release label and 2 is the busy label.
     */
    private static final String[] HEAD = {"下拉刷新", "松开刷新", "正在刷新…"};

    /**
     * Same order as HEAD, plus index 3 for when no more data exists.
     */
    private static final String[] FOOT = {"上拉加载更多", "松开加载更多", "正在加载…", "没有更多数据了"};

    private final LinearLayout header;

    private final LinearLayout footer;

    /**
     * The height of each bar, 56 dp in pixels. It is also the pull distance that triggers a
     * refresh or load.
     */
    private final int barHeight;

    private final int touchSlop;

    private float downY;

    /**
     * The current drag in pixels: positive when pulled down, negative when pulled up, 0 at rest.
     */
    private int offset;

    /** 0 空闲，1 头部刷新中，-1 尾部加载中 */
    protected int refreshing;

    protected boolean pullDownEnabled = true;

    protected boolean pullUpEnabled = true;

    protected boolean hasMoreData = true;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context);
        footer = bar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        // A negative margin equal to the bar height hides the header exactly above the top edge.
        lp.topMargin = -barHeight;
        // Inserted at index 0 so the header always comes before any inflated content.
        addView(header, 0, lp);
        show(header, HEAD[0], false);
        show(footer, FOOT[0], false);
    }

    /**
     * show depends on this child order, with the progress bar at index 0 and the text at index 1.
     */
    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setPadding(barHeight / 4, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    private static void show(LinearLayout bar, String text, boolean busy) {
        bar.getChildAt(0).setVisibility(busy ? VISIBLE : GONE);
        ((TextView) bar.getChildAt(1)).setText(text);
    }

    /** 尾部放在内容之后 */
    protected void addFooter() {
        // The parent check lets the constructor of PullToRefreshBase and onFinishInflate both call
        // this without adding the footer twice.
        if (footer.getParent() == null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Once inflation is finished the XML children are in place, so the footer lands after
        // them.
        addFooter();
    }

    private View content() {
        // Content is child 1 only when header, content and footer all exist. With fewer children
        // it is null, which counts as ready in both directions.
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    protected boolean isReadyForPullDown() {
        View v = content();
        // Ready when the content cannot scroll further up, meaning it is already at its top.
        return v == null || !v.canScrollVertically(-1);
    }

    protected boolean isReadyForPullUp() {
        View v = content();
        return v == null || !v.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshing == 0) {
            float dy = ev.getY() - downY;
            // Intercepts once the drag passes the touch slop toward an enabled side whose content
            // is at its end. With a 16 px slop, a 20 px downward move at the top takes over the
            // gesture.
            return dy > touchSlop && pullDownEnabled && isReadyForPullDown()
                    || dy < -touchSlop && pullUpEnabled && isReadyForPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps later move and up events coming here when no child
                // consumes them.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing == 0) {
                    // Halving gives the drag resistance. With 300 px of finger travel the offset
                    // is 150.
                    int dy = (int) (ev.getY() - downY) / 2;
                    // A drag toward a disabled side is pinned at 0.
                    if (dy > 0 && !pullDownEnabled || dy < 0 && !pullUpEnabled) {
                        dy = 0;
                    }
                    setOffset(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshing == 0) {
                    // At density 3 the bar is 168 px, so the finger must travel 336 px to trigger
                    // a refresh.
                    if (offset >= barHeight) {
                        startRefresh(1);
                    } else if (offset <= -barHeight && hasMoreData) {
                        startRefresh(-1);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setOffset(int value) {
        offset = value;
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        // An offset of 0 hides the header and an offset of barHeight shows it in full. A negative
        // offset pushes the header further up, which moves the content up and reveals the footer.
        lp.topMargin = offset - barHeight;
        header.setLayoutParams(lp);
        // Labels change only while idle, so the busy text set by startRefresh is not overwritten.
        if (refreshing == 0 && offset > 0) {
            show(header, HEAD[offset >= barHeight ? 1 : 0], false);
        } else if (refreshing == 0 && offset < 0) {
            // Without more data the pulled-up footer shows the no-more label instead of a prompt.
            show(footer, hasMoreData ? FOOT[-offset >= barHeight ? 1 : 0] : FOOT[3], false);
        }
    }

    /** which: 1 头部刷新，-1 尾部加载 */
    protected void startRefresh(int which) {
        refreshing = which;
        // Parks the drag at exactly one bar, keeping the header or footer fully in view while
        // busy.
        setOffset(which * barHeight);
        if (which > 0) {
            show(header, HEAD[2], true);
        } else {
            show(footer, FOOT[2], true);
        }
        // Called after the state and labels are set, so a subclass may call finishRefresh directly
        // from inside it.
        onRefresh(which > 0);
    }

    protected void finishRefresh() {
        refreshing = 0;
        setOffset(0);
        show(header, HEAD[0], false);
        // The footer goes back to its idle prompt, or to the no-more label if hasMoreData is
        // false.
        show(footer, hasMoreData ? FOOT[0] : FOOT[3], false);
    }

    /** 通知监听者；header 为 true 是下拉刷新，否则上拉加载 */
    protected abstract void onRefresh(boolean header);
}
