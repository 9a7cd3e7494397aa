package com.altavo.pingce.ui;

import android.os.Looper;

import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adds a membership bought through the app's own order call, and waiting with the fake clock running. */
public abstract class MemberTestBase extends VisitorTestBase {

    /** Orders a month; the test, as the payment provider, marks the order paid. */
    protected static void becomeMember() {
        PingCeViewModelProxy shop = new PingCeViewModelProxy();
        shop.createOrder("vip_month");
        waitUntil(() -> shop.payResult.getValue() != null);
        assertTrue(server.markOrderPaid(shop.payResult.getValue().getOrder_no()));
    }

    /** waitUntil with the fake clock running, for the app's delayed steps. */
    protected static void waitRunning(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
