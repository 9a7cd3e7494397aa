package com.altavo.pingce.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.altavo.pingce.AppTestBase;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A visitor logged in by device id through the app's own call, and the screens reached from there. */
abstract class VisitorTestBase extends AppTestBase {

    static void loginVisitor() {
        AccountManager.getInstance().setAgreed(true);
        new AccountViewModel().login(AccountManager.getInstance().getDeviceId());
        waitUntil(() -> AccountManager.getInstance().isLoggedIn());
    }

    static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
