// Stand-in for the SmartRefreshLayout library: a layout whose pull-down calls the refresh listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Releasing after a pull of more than a fixed 100 pixels, with the first child scrolled to its
 * top, calls the listener; unlike the library, this stub draws no header and never offers
 * load-more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener listener;
    private boolean loadMore = true;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMore = enabled;
    }

    public void finishRefresh(int delayMillis) {
        // The delay only clears the flag here; no header closes.
        postDelayed(() -> refreshing = false, delayMillis);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling |= !refreshing && ev.getY() - downY > 100 && !getChildAt(0).canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && listener != null) {
                    refreshing = true;
                    listener.onRefresh(this);
                }
                pulling = false;
        }
        return pulling;
    }
}
