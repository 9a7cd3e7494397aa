/*
 * ViewPager whose swipe paging can be switched off with setNoScroll. While the flag is set, touch
 * events are neither intercepted nor consumed, and page changes through setCurrentItem happen
 * without animation.
 */
package com.altavo.pingce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Description 禁止滑动的ViewPager
 */
public class NoSlidingViewPager extends ViewPager {
    // true表示屏蔽滑动事件, false表示不屏蔽
    private boolean noScroll = false;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * 设置是否屏蔽滑动事件
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 设置跳转到index页面的时候，是否应该显示滚动动画
     *
     * @param index
     */
    @Override
    public void setCurrentItem(int index) {
        // With noScroll true the page jumps without smooth scrolling; with false it animates.
        super.setCurrentItem(index, !noScroll);
    }

    /**
     * 父类方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 父类方法
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            // Not intercepting lets child views still get their touches while paging by swipe is
            // off.
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

}
