/*
 * Opens the app's dialogs as DialogFragments on an activity's support fragment manager, each under
 * its own tag. A version comparison decides whether the update dialog is needed.
 */
package com.altavo.pingce.common;

import androidx.fragment.app.FragmentActivity;

import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.dialog.AgreementDialog;
import com.altavo.pingce.dialog.LogoutDialog;
import com.altavo.pingce.dialog.PurchaseDialog;
import com.altavo.pingce.dialog.UpdateDialog;
import com.blankj.utilcode.util.AppUtils;

/**
 * Shows the app's dialogs over the given activity.
 */
public class GoCode {

    public static void showAgreementDialog(FragmentActivity activity) {
        AgreementDialog.newInstance().show(activity.getSupportFragmentManager(), "agreement");
    }

    /**
     * Shows the update dialog only when the release is newer than the installed version.
     */
    public static void updateAppDialog(FragmentActivity activity, CheckAppBean bean) {
        // Both versions go through isNewer, so an equal or older release shows nothing.
        if (isNewer(bean.getVersion(), AppUtils.getAppVersionName())) {
            UpdateDialog.newInstance(bean).show(activity.getSupportFragmentManager(), "update");
        }
    }

    public static void showVipDialog(FragmentActivity activity) {
        PurchaseDialog.newInstance().show(activity.getSupportFragmentManager(), "vip");
    }

    public static void showLogoutStopDialog(FragmentActivity activity) {
        LogoutDialog.newInstance().show(activity.getSupportFragmentManager(), "logout");
    }

    /**
     * Compares dotted versions number by number; letters and spaces ("v 1.0.4") are ignored.
     */
    private static boolean isNewer(String version, String installed) {
        // For example, "v 1.0.4" becomes "1.0.4" and splits to [1, 0, 4]; against "1.0.3" the
        // first two segments match and 4 > 3 gives true.
        String[] a = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = installed.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing or empty segment counts as 0, so "1.2" equals "1.2.0". A segment too long
            // for an int makes parseInt throw.
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Every segment is equal, so the release is not newer.
        return false;
    }
}
