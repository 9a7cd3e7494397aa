/*
 * Checks account cancellation and logout. Before each test a visitor is logged in and the user
 * info is refreshed until a uid arrives, so the later uid-0 checks prove the data was cleared.
 * Cancellation deletes the device's account on the server, while logout keeps it; both clear the
 * token and open the login screen.
 */
package com.altavo.pingce.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altavo.pingce.R;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.membership.ui.MineFragment;
import com.altavo.pingce.ui.account.activity.ConfirmCancellationActivity;
import com.altavo.pingce.ui.login.activity.LoginActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Account cancellation and logout. */
public class AccountEndTest extends VisitorTestBase {
    private final AccountManager account = AccountManager.getInstance();

    @Before
    public void loginAVisitor() {
        loginVisitor();
        new AccountViewModel().refreshUser();
        // The refresh is asynchronous, so the test waits for a non-zero uid.
        waitUntil(() -> AccountManager2.getInstance().getUserInfo().getUid() != 0);
    }

    @Test
    public void cancellationNeedsTheBoxThenDeletesTheAccountAndOpensLogin() {
        FragmentActivity screen = Robolectric.buildActivity(ConfirmCancellationActivity.class).setup().get();
        // Without the agreement box checked, the tap only shows a toast, and the device's account
        // still exists.
        click(screen.findViewById(R.id.confirm_text));
        assertEquals("请先同意注销协议", lastToast());
        assertNotNull(deviceAccount());

        ((CheckBox) screen.findViewById(R.id.check_box)).setChecked(true);
        click(screen.findViewById(R.id.confirm_text));
        // Deletion goes through the server, so the test waits for the token to clear before
        // checking the rest.
        waitUntil(() -> account.getToken().isEmpty());
        assertNull(deviceAccount());
        assertEquals(0, AccountManager2.getInstance().getUserInfo().getUid());
        assertLoginOpened();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutFromTheMineTabClearsTokenAndUser() {
        MainActivity main = mainScreen();
        Fragment mine = tab(main, MineFragment.class);
        click(mine.requireView().findViewById(R.id.item_logout));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logout");
        // firstText closes the dialog without logging out: the token stays and the dialog is
        // removed.
        click(dialog.requireView().findViewById(R.id.firstText));
        assertFalse(account.getToken().isEmpty());
        assertTrue(dialog.isRemoving() || !dialog.isAdded());

        click(mine.requireView().findViewById(R.id.item_logout));
        dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logout");
        // secondText confirms; the token and uid are cleared right after the click, without
        // waiting.
        click(dialog.requireView().findViewById(R.id.secondText));
        assertTrue(account.getToken().isEmpty());
        assertEquals(0, AccountManager2.getInstance().getUserInfo().getUid());
        // Logout leaves the server-side account for this device in place.
        assertNotNull(deviceAccount());
        assertLoginOpened();
        assertTrue(main.isFinishing());
    }

    private static void assertLoginOpened() {
        // Consumes the next started intent, which must be for LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
