package com.altavo.pingce.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altavo.pingce.AppTestBase;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** A visitor logged in by device id through the app's own call, and the screens reached from there. */
public abstract class VisitorTestBase extends AppTestBase {

    protected static void loginVisitor() {
        loginVisitor(AccountManager.getInstance().getDeviceId());
    }

    /** Logs in by the given device id; waits for the new session. */
    protected static void loginVisitor(String deviceId) {
        AccountManager.getInstance().setAgreed(true);
        String before = AccountManager.getInstance().getToken();
        new AccountViewModel().login(deviceId);
        waitUntil(() -> !AccountManager.getInstance().getToken().equals(before));
    }

    /** This device's account on the stand-in, or null. */
    protected static ApiServer.Account deviceAccount() {
        String id = AccountManager.getInstance().getDeviceId();
        return server.accounts().stream().filter(a -> id.equals(a.uuid)).findFirst().orElse(null);
    }

    protected static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts shown in the view and its children, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
