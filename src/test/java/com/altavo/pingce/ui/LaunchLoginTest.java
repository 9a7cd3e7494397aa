/*
 * Follows start-up through StartActivity and LoginActivity. The first start shows a dialog that
 * cannot be cancelled; accepting logs in a visitor and leads to the main screen, later starts skip
 * the dialog, and a cleared token leads to login. Email login checks email, then password, then
 * the agreement before asking the server, and quick login needs the agreement box.
 * assertNoVisitorAfterARoundTrip shows that a refused tap sent no login request.
 */
package com.altavo.pingce.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.altavo.pingce.R;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.ui.login.activity.LoginActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.ui.start.activity.StartActivity;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Launch and agreement, visitor login and later starts, email login, quick login. */
public class LaunchLoginTest extends VisitorTestBase {
    private final AccountManager account = AccountManager.getInstance();

    @Test
    public void firstStartShowsAgreementThenLogsInAVisitorAndOpensMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("agreement");
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose.
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());
        TextView text = dialog.requireView().findViewById(R.id.thirdText);
        // The first and second links in the dialog's third text open the register and privacy
        // pages in the web screen.
        assertEquals("https://policy.example/static/jsqpc/register.html", openLink(start, text, 0).getContent());
        assertEquals("https://policy.example/static/jsqpc/privacy.html", openLink(start, text, 1).getContent());
        // Before the user agrees, no visitor account exists for the device.
        assertNoVisitorAfterARoundTrip();

        // secondText accepts the agreement.
        click(dialog.requireView().findViewById(R.id.secondText));
        assertTrue(account.isAgreed());
        // A non-empty download URL shows that the user info has arrived after the visitor login.
        waitUntil(() -> !AccountManager2.getInstance().getUserInfo().getDownloadUrl().isEmpty());
        assertNotNull(deviceAccount());
        // The first-start flag is cleared only on success; the failed-login test sees it still
        // set.
        assertFalse(account.isAppFirst());
        // MainActivity is checked only after two fake seconds have passed on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(start, MainActivity.class);

        // A later start of the logged-in user goes straight to the main screen.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("agreement"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(again, MainActivity.class);

        // Logged out (the token cleared): the login screen.
        account.setToken("");
        StartActivity out = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No idle is needed here: the login screen is started, and the splash is finishing, by the
        // time setup returns.
        assertStarted(out, LoginActivity.class);
        assertTrue(out.isFinishing());
    }

    /** The first visitor login fails (no server): the login screen, not the splash for good. */
    @Test
    public void failedFirstLoginOpensTheLoginScreen() {
        // With the server stopped before the tap, the visitor login fails.
        server.stop();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("agreement");
        click(dialog.requireView().findViewById(R.id.secondText));
        waitUntil(start::isFinishing);
        assertStarted(start, LoginActivity.class);
        assertTrue(account.isAppFirst());
    }

    @Test
    public void emailLoginChecksInOrderThenShowsServerMessageThenOpensMain() {
        server.addAccount("ann@example.com", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.emailEdit);
        EditText password = login.findViewById(R.id.passwordEdit);
        TextView button = login.findViewById(R.id.loginButton);

        // Each tap reports only the first missing item, in order: email, then password, then the
        // agreement box.
        click(button);
        assertEquals("请输入邮箱！", lastToast());
        email.setText("ann@example.com");
        click(button);
        assertEquals("请输入密码！", lastToast());
        password.setText("wrong");
        click(button);
        // The agreement is checked after the fields, so the wrong password has not yet been sent.
        assertEquals("登录前请先确认并同意隐私协议条款", lastToast());
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        click(button);
        // With the box checked, the wrong password reaches the server, whose message is shown, and
        // no token is stored.
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        assertTrue(account.getToken().isEmpty());

        password.setText("secret1");
        click(button);
        // Success is observed through the user info email, which is filled after login.
        waitUntil(() -> "ann@example.com".equals(AccountManager2.getInstance().getUserInfo().getEmail()));
        assertFalse(account.getToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(login, MainActivity.class);
    }

    @Test
    public void quickLoginNeedsTheAgreementAndTheEyeShowsThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.passwordEdit);
        ImageView eye = login.findViewById(R.id.passwordToggle);
        // The first tap reveals the password and shows the "on" icon; the second masks it again
        // and shows the "off" icon.
        click(eye);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.password_on_base, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.password_off_base, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // Link index 1 of the agreement text opens the privacy page.
        assertEquals("https://www.app.example/docs/privacy.html",
                openLink(login, login.findViewById(R.id.agreementText), 1).getContent());

        TextView quick = login.findViewById(R.id.quickLoginButton);
        click(quick);
        assertEquals("登录前请先确认并同意隐私协议条款", lastToast());
        // The refused quick login must not have created a visitor on the server.
        assertNoVisitorAfterARoundTrip();
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        click(quick);
        waitUntil(() -> !AccountManager2.getInstance().getUserInfo().getDownloadUrl().isEmpty());
        assertNotNull(deviceAccount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(login, MainActivity.class);
    }

    /** A request through the app's client answered first, so that a login sent before it would have arrived. */
    private static void assertNoVisitorAfterARoundTrip() {
        AccountViewModel model = new AccountViewModel();
        model.checkApp();
        // The view model fills checkAppLiveData when the answer arrives; a null device account
        // afterwards means the server has no account for this device.
        waitUntil(() -> model.checkAppLiveData.getValue() != null);
        assertNull(deviceAccount());
    }

    /** Taps the index-th link of the text; returns the page the web screen is opened with. */
    private static WebBean openLink(FragmentActivity activity, TextView text, int index) {
        Spanned spanned = (Spanned) text.getText();
        // Throws a ClassCastException if the text is not Spanned, and an
        // ArrayIndexOutOfBoundsException if it has index or fewer clickable spans.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        spans[index].onClick(text);
        // Consumes the activity's next started intent, which must be for the web screen; the page
        // is read from its "bean" extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlWebActivity.class.getName(), intent.getComponent().getClassName());
        return (WebBean) intent.getSerializableExtra("bean");
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Looks first at intents started from the activity, then at those started through the
        // application, since a screen can be started either way. The matching intent is consumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
