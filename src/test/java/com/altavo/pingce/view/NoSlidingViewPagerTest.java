/*
 * Checks NoSlidingViewPager with a three-page adapter in a 100×100 activity. With
 * setNoScroll(true) it takes no touches and jumps straight to a page; by default it takes touches
 * and slides to the page instead.
 */
package com.altavo.pingce.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class NoSlidingViewPagerTest {

    private static NoSlidingViewPager pager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoSlidingViewPager pager = new NoSlidingViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Three pages, so item 2 is the last page.
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // A 100 px wide pager makes each page 100 px wide, which is the basis of the 200 px scroll
        // checked below.
        activity.setContentView(pager, new ViewGroup.LayoutParams(100, 100));
        // Runs the pending layout, so the pager has a size and its pages before the tests touch
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        // A press at the pager's centre, with metaState 0.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0);
    }

    @Test
    public void withNoScrollTouchesAreNotTakenAndPagesSwitchAtOnce() {
        NoSlidingViewPager pager = pager();
        pager.setNoScroll(true);
        assertFalse(pager.onTouchEvent(down()));
        assertFalse(pager.onInterceptTouchEvent(down()));
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        // Item 2 at 100 px per page gives 2 × 100 = 200, reached without running the looper.
        assertEquals(200, pager.getScrollX());
    }

    @Test
    public void byDefaultTouchesAreTakenAndPagesSlide() {
        NoSlidingViewPager pager = pager();
        assertTrue(pager.onTouchEvent(down()));
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        // The looper is not run after the switch, so a sliding pager has not yet reached 200.
        assertTrue(pager.getScrollX() < 200);
    }
}
