/*
 * Drives the membership tab of the main screen as a logged-in visitor: the package list, the order
 * button and its payment outcomes, and the marquee of recent paid orders. membership waits for the
 * package list to hold three rows before returning the tab view, so every test reads rows that
 * exist. selected reads each row's selection state in row order. Orders land on the shared test
 * server, where server.orders() lists them in creation order and markOrderPaid plays the
 * provider's confirmation.
 */
package com.altavo.pingce.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.membership.ui.MembershipFragment;
import com.altavo.pingce.membership.ui.MineFragment;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.android.pay.a.a;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The membership tab: packages, order and payment, and the recent-orders marquee. */
@Config(qualifiers = "w411dp-h891dp")
public class MembershipTest extends VisitorTestBase {

    /**
     * Returns only once the package list shows three children, so callers can index rows 0 to 2
     * without racing the load.
     */
    private static View membership(MainActivity main) {
        View screen = tab(main, MembershipFragment.class).getView();
        RecyclerView packages = screen.findViewById(R.id.rv_packages);
        waitUntil(() -> packages.getChildCount() == 3);
        return screen;
    }

    /**
     * One entry per visible row, taken from the selected flag of the row's container_layout; for
     * example [false, true, false] means the middle package is chosen.
     */
    private static List<Boolean> selected(View screen) {
        RecyclerView packages = screen.findViewById(R.id.rv_packages);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < packages.getChildCount(); i++) {
            out.add(packages.getChildAt(i).findViewById(R.id.container_layout).isSelected());
        }
        return out;
    }

    @Test
    public void orderMarqueeHiddenWhenEmptyThenShowsPaidOrders() {
        loginVisitor();
        View screen = membership(mainScreen());
        // With no paid orders yet, the marquee block must end up hidden rather than showing an
        // empty list.
        waitUntil(() -> screen.findViewById(R.id.order_msg_layout).getVisibility() == View.GONE);

        click(screen.findViewById(R.id.btn_membership_places_order));
        // With no payment result set, the order click ends in the cancel-payment toast and leaves
        // an unpaid order on the server.
        waitUntil(() -> "取消支付".equals(lastToast()));
        ApiServer.Order order = server.orders().get(0);
        server.markOrderPaid(order.orderNo);

        // Reopens the tab from a fresh main screen, so the marquee loads again and picks up the
        // order just marked paid.
        View again = membership(mainScreen());
        MarqueeView titles = again.findViewById(R.id.order_title_view);
        MarqueeView names = again.findViewById(R.id.order_name_view);
        waitUntil(() -> names.getChildCount() == 1);
        // The masked name keeps only the first and last digit of the account id; for example id
        // 12345 must show as "用户1***5".
        String id = String.valueOf(order.account);
        assertEquals("用户" + id.charAt(0) + "***" + id.charAt(id.length() - 1),
                ((TextView) titles.getChildAt(0)).getText().toString());
        // The paid order was placed with the default middle package, so its name is what the
        // marquee shows.
        assertEquals("季度会员", ((TextView) names.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.order_msg_layout).getVisibility());
    }

    @Test
    public void packagesSelectionOrderAndPay() {
        loginVisitor();
        MainActivity main = mainScreen();
        View screen = membership(main);
        // The middle package is preselected when the tab opens.
        assertEquals(Arrays.asList(false, true, false), selected(screen));

        View order = screen.findViewById(R.id.btn_membership_places_order);
        click(order);
        waitUntil(() -> "取消支付".equals(lastToast()));
        ApiServer.Order first = last();
        // The order carries the selected package, identified by its sn.
        assertEquals("vip_quarter", first.pack.get("sn").getAsString());
        assertFalse(first.paid);

        RecyclerView packages = screen.findViewById(R.id.rv_packages);
        // Tapping the first row's checkbox moves the selection there, leaving exactly one row
        // selected.
        click(packages.getChildAt(0).findViewById(R.id.cb_package_check));
        assertEquals(Arrays.asList(true, false, false), selected(screen));

        // The provider confirms the first order late; the next payment succeeds and the user is refreshed.
        server.markOrderPaid(first.orderNo);
        a.c_2.setNextResult("9000", "", "");
        click(order);
        // This click must reach the success toast, and the new order must use the newly selected
        // first package.
        waitUntil(() -> "支付成功".equals(lastToast()));
        assertEquals("vip_month", last().pack.get("sn").getAsString());
        // A successful payment must refresh the account tab: its VIP line switches to the benefits
        // text and the button to the renewal label.
        View mine = tab(main, MineFragment.class).getView();
        TextView vipInfo = mine.findViewById(R.id.tv_vip_info);
        waitUntil(() -> vipInfo.getText().toString().startsWith("会员权益："));
        assertEquals("立即续费", ((TextView) mine.findViewById(R.id.tv_renew)).getText().toString());
    }

    @Test
    public void otherPayAnswersFail() {
        loginVisitor();
        View screen = membership(mainScreen());
        a.c_2.setNextResult("4000", "", "");
        click(screen.findViewById(R.id.btn_membership_places_order));
        waitUntil(() -> "支付失败".equals(lastToast()));
    }

    /**
     * Newest order by the server list's order; throws if no order exists yet.
     */
    private static ApiServer.Order last() {
        List<ApiServer.Order> orders = server.orders();
        return orders.get(orders.size() - 1);
    }
}
