/*
 * Hosts the four main pages in a ViewPager driven by a bottom tab layout. titles, the two icon
 * arrays and fragments are parallel by index, so tab i shows fragment i. Tab selection moves the
 * pager and page changes move the tab, keeping both in step. Other screens can switch pages by
 * posting an index on the "to_buy" LiveDataBus channel. Back must be pressed twice within two
 * seconds to end the process.
 */
package com.altavo.pingce.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.common.LiveDataBus;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.TabBean;
import com.altavo.pingce.binding.MainBinding;
import com.altavo.pingce.membership.ui.HomeFragment;
import com.altavo.pingce.membership.ui.MineFragment;
import com.altavo.pingce.membership.ui.SpeedTestFragment;
import com.altavo.pingce.membership.ui.MembershipFragment;
import com.altavo.pingce.util.MainPagerAdapter;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainBinding> {

    /**
     * Must stay the same length and order as both icon arrays and the fragments list; initView
     * indexes the icons by title position.
     */
    String[] titles = new String[]{"评测", "测速", "会员", "我的"};
    private final int[] selectedIcons = new int[]{
            R.mipmap.pingce_selected,
            R.mipmap.speed_selected,
            R.mipmap.member_selected,
            R.mipmap.profile_selected
    };
    private final int[] unselectedIcons = new int[]{
            R.mipmap.pingce_normal,
            R.mipmap.speed_normal,
            R.mipmap.member_normal,
            R.mipmap.profile_normal
    };
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Finishing the caller means back from the main screen does not return to it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order must match titles, since page i of the adapter is shown for tab i.
        fragments.add(HomeFragment.newInstance());
        fragments.add(SpeedTestFragment.newInstance());
        fragments.add(MembershipFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabBean(titles[i], unselectedIcons[i], selectedIcons[i]));
        }
        binding.tabLayout.setTabData(tabs);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mainPagerAdapter);
        // With four pages, a limit of 3 keeps every other page retained beside the current one, so
        // switching tabs does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setNoScroll(true);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page changes through setCurrentItem calls
                // made elsewhere.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with this activity as lifecycle owner, so posts are delivered only while it is
        // active; the Integer is used directly as the page index.
        LiveDataBus.get().with("to_buy", Integer.class).observe(this, this::switchToTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows the toast and stores t; a press at t+1500 exits, while
            // one at t+2500 shows the toast again and stores the new time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.showShort("在按一次退出！");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * position = 0评测，1测速，2会员，3 我的
     */
    public void switchToTab(int position) {
        // Sets both views, so the result does not depend on either listener firing.
        binding.viewPager.setCurrentItem(position);
        binding.tabLayout.setCurrentTab(position);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }
}
