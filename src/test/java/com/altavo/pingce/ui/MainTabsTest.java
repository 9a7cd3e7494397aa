/*
 * Checks the main screen's bottom tabs against its pager: four titled tabs, with taps and page
 * changes keeping the selection in step. The vip dialog, the renew button and a "to_buy" bus post
 * all switch to the membership page, index 2 in the first two cases. A second back press ends the
 * process. back() installs a SecurityManager that turns System.exit into an exception, so the test
 * sees the exit without the JVM stopping.
 */
package com.altavo.pingce.ui;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.altavo.pingce.R;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends VisitorTestBase {

    @Test
    public void tabsAndPagerStayInStepAndBackTwiceExits() {
        loginVisitor();
        MainActivity main = mainScreen();
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The second child of each tab is its title TextView.
            titles.append(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText());
        }
        assertEquals("评测测速会员我的", titles.toString());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        // Changing the page from the pager side must move the tab selection too.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());

        // The first back shows the toast and keeps the screen open.
        assertFalse(back(main));
        assertEquals("在按一次退出！", lastToast());
        assertFalse(main.isFinishing());
        // The second back asks to exit and finishes the screen.
        assertTrue(back(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void toBuyFromTheVipDialogAndFromRenewOpensTheMembershipTab() {
        loginVisitor();
        MainActivity main = mainScreen();
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // A visitor tapping start gets the vip dialog.
        click(main.findViewById(R.id.tv_start));
        FragmentManager fm = main.getSupportFragmentManager();
        waitUntil(() -> fm.findFragmentByTag("vip") != null);
        // The dialog's second button switches to the membership page and dismisses the dialog.
        click(((DialogFragment) fm.findFragmentByTag("vip")).requireView().findViewById(R.id.secondText));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertNull(fm.findFragmentByTag("vip"));

        click(tabs.getChildAt(3));
        // From the mine tab, renew also goes to the membership page.
        click(main.findViewById(R.id.tv_renew));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    /** A bus post is an event: it reaches the screens that observe, not one built after it. */
    @Test
    public void anEarlierToBuyLeavesANewMainScreenOnTheFirstTab() {
        // Posted and delivered before any main screen exists, so the screen built afterwards stays
        // on page 0.
        LiveDataBus.get().with("to_buy").postValue(2);
        shadowOf(Looper.getMainLooper()).idle();
        loginVisitor();
        ViewPager pager = mainScreen().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // A post made while the screen observes moves the pager to page 3.
        LiveDataBus.get().with("to_buy").postValue(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    /** Presses back; true when the app asked to end the process, which is stopped here. */
    private static boolean back(MainActivity main) {
        // checkPermission allows everything, including the reset to null in finally; only exit is
        // refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Stops System.exit here; the catch below reads this as an exit.
                throw new SecurityException();
            }
        });
        try {
            // When onKeyDown returns without exiting, it must report that it handled the key.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            // Removed again so that later code runs with no security manager.
            System.setSecurityManager(null);
        }
    }
}
