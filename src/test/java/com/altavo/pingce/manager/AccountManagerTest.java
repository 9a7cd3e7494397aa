/*
 * Checks that the state kept by AccountManager and AccountManager2 (device id, first-start flag,
 * agreement, login and user) is read back the same after a simulated restart.
 */
package com.altavo.pingce.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altavo.pingce.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private final AccountManager account = AccountManager.getInstance();

    /** What a restart reads back decides where StartActivity goes: visitor login, main or login screen. */
    @Test
    public void storedStateOutlastsARestart() {
        // Read before anything is stored; it must come back unchanged after the restart.
        String uuid = account.getDeviceId();
        assertTrue(account.isAppFirst());
        assertFalse(account.isLoggedIn() || account.isAgreed());

        account.setAgreed(true);
        account.setSession("t1");
        UserBean user = new UserBean();
        user.setUid(7);
        AccountManager2.getInstance().setUser(user);
        restart();
        assertEquals(uuid, account.getDeviceId());
        assertTrue(account.isAgreed() && account.isLoggedIn());
        assertFalse(account.isAppFirst());
        assertEquals(7, AccountManager2.getInstance().getUserInfo().getUid());

        // Logout: the token and the user go, the first start stays over.
        account.setToken("");
        AccountManager2.getInstance().setUser(null);
        restart();
        // The first-start flag stays cleared even after logout.
        assertFalse(account.isLoggedIn() || account.isAppFirst());
        // With the user set to null, getUserInfo still returns an object, whose uid is 0.
        assertEquals(0, AccountManager2.getInstance().getUserInfo().getUid());
    }

    private static void restart() {
        // Calls onCreate again on the same application object, which stands for a restart.
        RuntimeEnvironment.getApplication().onCreate();
    }
}
