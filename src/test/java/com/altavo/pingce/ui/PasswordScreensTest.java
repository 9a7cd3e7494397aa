/*
 * Exercises the password screen in three modes: reached from the login screen's forgot-password
 * link, and opened directly with type "bind_email" or "change_password". The screen field holds
 * the activity built last, and type writes into that activity's fields by id, so open or an
 * explicit build must come before any type call. Verification codes are read from the server
 * mailbox for the address. Success is checked on the server's account record, not only by the
 * toast.
 */
package com.altavo.pingce.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.altavo.pingce.R;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.login.activity.LoginActivity;
import com.altavo.pingce.ui.login.activity.PasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apistub.ApiServer;

/** Forgot password, bind email, change password. */
public class PasswordScreensTest extends VisitorTestBase {
    /**
     * Set by each test before type is used, since type looks its fields up here.
     */
    private PasswordActivity screen;

    @Test
    public void forgotPasswordSendsACodeCountsDownAndResetsAfterSixChecks() {
        ApiServer.Account ann = server.addAccount("fay@example.com", "old1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forgotPasswordView));
        // The forgot-password link starts PasswordActivity; building from that intent keeps
        // whatever extras the login screen put on it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        TextView getCode = screen.findViewById(R.id.cancelText);
        TextView submit = screen.findViewById(R.id.submitText);

        click(getCode);
        // The code request checks the email in order: empty first, then malformed, each with its
        // own toast.
        assertEquals("请输入邮箱！", lastToast());
        type(R.id.edit_text3, "fay@");
        click(getCode);
        assertEquals("请输入正确的邮箱地址！", lastToast());
        type(R.id.edit_text3, "fay@example.com");
        click(getCode);
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        String code = server.mailbox("fay@example.com");
        // While the countdown runs, the button shows the seconds left and is disabled.
        assertTrue(getCode.getText().toString().matches("\\d+s 后重新获取"));
        assertFalse(getCode.isEnabled());
        // Advancing the main looper by 60 seconds runs the whole countdown, after which the button
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // Clears the email so the submit checks start again from the first one.
        type(R.id.edit_text3, "");
        // Each step submits, expects the toast of the first failing check, then fills that field.
        // For example, "new3" in the confirm field makes the next submit fail on the mismatch, and
        // "new2" then fixes it; steps and fields pair by index.
        String[][] steps = {{"请输入邮箱！", "fay@"}, {"请输入正确的邮箱地址！", "fay@example.com"},
                {"请输入验证码！", code}, {"请输入密码！", "new2"}, {"请确认密码！", "new3"}, {"两次密码输入不一致！", "new2"}};
        int[] fields = {R.id.edit_text3, R.id.edit_text3, R.id.edit_text1, R.id.edit_text4, R.id.edit_text2, R.id.edit_text2};
        for (int i = 0; i < steps.length; i++) {
            click(submit);
            assertEquals(steps[i][0], lastToast());
            type(fields[i], steps[i][1]);
        }
        // All six checks pass now, so the reset reaches the server and the screen closes.
        click(submit);
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertTrue(screen.isFinishing());
        assertEquals("new2", ann.password);
    }

    @Test
    public void bindEmailBindsTheVisitorToTheEmailWithTheMailedCode() {
        loginVisitor();
        open("bind_email");
        type(R.id.edit_text3, "bea@example.com");
        click(screen.findViewById(R.id.cancelText));
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        type(R.id.edit_text1, server.mailbox("bea@example.com"));
        type(R.id.edit_text4, "pw1");
        click(screen.findViewById(R.id.submitText));
        // Binding changes the device's own account, both its email and its password.
        waitUntil(() -> "bea@example.com".equals(deviceAccount().email) && "pw1".equals(deviceAccount().password));
    }

    @Test
    public void changePasswordChecksBothFieldsThenSetsTheNewPassword() {
        ApiServer.Account cid = server.addAccount("cid@example.com", "old1");
        // Logs in with the email account; waiting for a non-empty token keeps the screen from
        // opening before the session exists.
        new AccountViewModel().bindAccount("cid@example.com", "old1");
        waitUntil(() -> !AccountManager.getInstance().getToken().isEmpty());
        open("change_password");
        TextView submit = screen.findViewById(R.id.submitText);
        // Change password checks the old password first, then the new one.
        click(submit);
        assertEquals("请输入原密码！", lastToast());
        type(R.id.edit_text4, "old1");
        click(submit);
        assertEquals("请输入新密码！", lastToast());
        type(R.id.edit_text2, "new2");
        click(submit);
        waitUntil(() -> "new2".equals(cid.password));
    }

    private void open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("type", type);
        screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
