/*
 * ViewPager that moves forward one page every 3 seconds, wrapping from the last page to the first,
 * until it is detached. setViewPagerSpeed replaces the pager's internal scroller by reflection, so
 * every page scroll takes a fixed duration.
 */
package britenex.buddha.view.carouselfigure.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Scroller;

import britenex.buddha.exception.ExCatch;

import java.lang.reflect.Field;

public class CarouselFigureView extends ViewPager {

    private int count;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // The move wraps around: with a count of 3, page 2 is followed by page 0.
            setCurrentItem((getCurrentItem() + 1) % count);
            // The runnable posts itself again, so the loop continues until it is removed.
            postDelayed(this, 3000);
        }
    };

    public CarouselFigureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPagerSpeed(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // If the field cannot be found or set, the pager keeps its default scroller.
            ExCatch.handle(e);
        }
    }

    public void setCarouselFigureView(PagerAdapter adapter, int count) {
        this.count = count;
        setAdapter(adapter);
        // Removing the runnable before posting means a repeated setup keeps a single loop instead
        // of running two at twice the rate.
        removeCallbacks(advance);
        postDelayed(advance, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so that no advances keep running for a view that is no longer shown.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
