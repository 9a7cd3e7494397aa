/*
 * Tests three CommonUtils helpers under Robolectric: the tiered cost of a usage figure, rounding a
 * number to a decimal pattern with 0 for text that is no number, and opening an app store page,
 * which shows a toast instead when no activity resolves the store link.
 */
package com.altavo.pingce.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private static final String NO_STORE = "你还没有安装应用商店";

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own resumed
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Tiers from R.array.upgrade_tiers (128K = 0.125, 512K = 0.5), usage rounded to two decimals first. */
    @Test
    public void calcTieredCostIsLinearWithinATierAndAddsAPricePerTierPassed() {
        assertEquals(0, CommonUtils.calcTieredCost(-1, 8), 0);
        // 0.004 rounds to 0.00, so there is no cost at all.
        assertEquals(0, CommonUtils.calcTieredCost(0.004, 8), 0);
        // 0.0625 rounds to 0.06, inside the first tier of width 0.125: 0.06 × 8 / 0.125 = 3.84.
        assertEquals(0.06 * 8 / 0.125, CommonUtils.calcTieredCost(0.0625, 8), 1e-9);
        // 0.3125 rounds to 0.31, past the first tier, so the cost is 8 for that tier plus the
        // share of the next one: 8 + (0.31 − 0.125) × 8 / (0.5 − 0.125) ≈ 11.95.
        assertEquals(8 + 0.185 * 8 / 0.375, CommonUtils.calcTieredCost(0.3125, 8), 1e-9);
        // Exactly at the 512K bound, which is two full tiers at 8 each.
        assertEquals(16, CommonUtils.calcTieredCost(0.5, 8), 1e-9);
    }

    @Test
    public void formatDecimalRoundsToThePatternAndGivesZeroForNoNumber() {
        assertEquals(3.14, CommonUtils.formatDecimal(3.14159, "00"), 0);
        assertEquals(0.0, CommonUtils.formatDecimal("abc", "00"), 0);
    }

    @Test
    public void openAppStoreOpensTheStorePageOrSaysThereIsNoStore() {
        // As on a device: starting an intent that nothing resolves throws ActivityNotFoundException.
        shadowOf(activity.getApplication()).checkActivities(true);
        // No activity resolves the market link yet, so the call must start nothing and show the
        // toast.
        CommonUtils.openAppStore("com.example.app");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(NO_STORE, message.getText().toString());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.store";
        info.activityInfo.name = "com.store.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        // Clears the first toast, so the last assertion sees only what the second call shows.
        ShadowToast.reset();

        CommonUtils.openAppStore("com.example.app");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(store.getData(), started.getData());
        // Other flags are masked out; only the new-task bit is required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(ShadowToast.getLatestToast());
    }
}
