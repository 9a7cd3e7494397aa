/*
 * Checks the account tab's header and menu for a logged-in visitor. The header test walks one
 * server account through three states (expired, member with an email, expired again), changing the
 * account record and then asking the tab to reload. The menu test taps each item and reads the
 * next started activity. text and showsAfterRefresh are the shared readers, and showsAfterRefresh
 * is what follows each server-side change.
 */
package com.altavo.pingce.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altavo.pingce.R;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.membership.ui.MineFragment;
import com.altavo.pingce.ui.account.activity.AboutActivity;
import com.altavo.pingce.ui.account.activity.ConfirmCancellationActivity;
import com.altavo.pingce.ui.account.activity.FeedBackActivity;
import com.altavo.pingce.ui.account.activity.KefuActivity;
import com.altavo.pingce.ui.account.activity.NoticeActivity;
import com.altavo.pingce.ui.account.activity.SpeedRecordActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;

/** The account tab (the routes to the update check, renewal and logout: UpdateTest, MainTabsTest, AccountEndTest). */
public class MineRoutesTest extends MemberTestBase {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Posts "update" on the "update_user_info" bus channel to make the tab reload, then waits
     * until both lines match; the VIP line is matched by prefix because it can carry an expiry
     * date.
     */
    private static void showsAfterRefresh(View mine, String account, String vipInfo) {
        LiveDataBus.get().with("update_user_info").postValue("update");
        waitUntil(() -> text(mine, R.id.tv_account).equals(account) && text(mine, R.id.tv_vip_info).startsWith(vipInfo));
    }

    @Test
    public void accountAndMembershipForEachVip() {
        loginVisitor();
        MainActivity main = mainScreen();
        View mine = tab(main, MineFragment.class).getView();
        ApiServer.Account me = deviceAccount();
        String id = String.valueOf(me.id);
        // Without an email, the account line shows the numeric id.
        waitUntil(() -> text(mine, R.id.tv_account).equals(id));
        assertEquals("会员已过期～", text(mine, R.id.tv_vip_info));
        assertEquals("立即开通", text(mine, R.id.tv_renew));
        assertEquals("v 1.0.4", text(mine, R.id.version_text));

        // Set before becomeMember, so the next refresh shows the email in place of the id.
        me.email = "me@mail.example";
        becomeMember();
        // The expected date is the account's expiry after the order is paid, formatted as
        // yyyy-MM-dd.
        showsAfterRefresh(mine, "me@mail.example", "会员权益：" + new SimpleDateFormat("yyyy-MM-dd").format(me.expiry));
        assertEquals("立即续费", text(mine, R.id.tv_renew));

        // Moving the expiry one second into the past makes the same account read as expired again
        // after a refresh.
        me.expiry = System.currentTimeMillis() - 1000;
        showsAfterRefresh(mine, "me@mail.example", "会员已过期～");
        assertEquals("立即开通", text(mine, R.id.tv_renew));
    }

    @Test
    public void menuRoutes() {
        loginVisitor();
        View mine = tab(mainScreen(), MineFragment.class).getView();
        int[] items = {R.id.item_speed_record, R.id.item_feedback, R.id.item_about, R.id.item_kefu,
                R.id.item_notice, R.id.item_cancel_account};
        Class<?>[] screens = {SpeedRecordActivity.class, FeedBackActivity.class, AboutActivity.class,
                KefuActivity.class, NoticeActivity.class, ConfirmCancellationActivity.class};
        // items and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < items.length; i++) {
            click(mine.findViewById(items[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // Rating opens a market: link for the app's own package, not an in-app screen.
        click(mine.findViewById(R.id.item_rate));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.altavo.pingce", store.getDataString());
    }
}
