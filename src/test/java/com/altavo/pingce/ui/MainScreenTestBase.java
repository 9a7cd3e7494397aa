package com.altavo.pingce.ui;

import com.altavo.pingce.AppTestBase;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Signs in as the device's visitor through the app's own calls, and buys a membership when asked. */
abstract class MainScreenTestBase extends AppTestBase {

    static void login() {
        AccountRepository account = new AccountRepository();
        account.login(AccountManager.getInstance().getDeviceId());
        waitUntil(() -> account.userData.getValue() != null);
    }

    /** Orders a month through the app; the test, as the payment provider, marks it paid. */
    static void becomeMember() {
        PingCeViewModelProxy shop = new PingCeViewModelProxy();
        shop.createOrder("vip_month");
        waitUntil(() -> shop.payResult.getValue() != null);
        assertTrue(server.markOrderPaid(shop.payResult.getValue().getOrder_no()));
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
