/*
 * Runs one Robolectric test from a plain main method, as a start-up walkthrough. The test starts a
 * local ApiServer and points the app's system properties at it. It then builds StartActivity and
 * accepts the agreement dialog, and waits until MainActivity is started. Along the way it prints
 * the visible texts of each screen, and the process exit code reports the result.
 */
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.altavo.pingce.R;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.ui.start.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** README's start: walks a first-time user to the main screen, on the API stand-in. */
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Request.method runs only Walk.walk; the RunWith on Walk makes JUnitCore use the
        // Robolectric runner for it.
        Result result = new JUnitCore().run(Request.method(Walk.class, "walk"));
        // Stack traces go to stderr; the exit code is 0 on success and 1 on any failure.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Walk {

        @Test
        public void walk() throws Exception {
            ApiServer server = ApiServer.start();
            // The properties are set before any activity is built, so the app reads the server's
            // URL and the loopback hosts.
            System.setProperty("pingce.api.base", server.baseUrl());
            System.setProperty("pingce.loss.host", "127.0.0.1");
            System.setProperty("pingce.delay.host", "127.0.0.1");
            System.out.println("API stand-in at " + server.baseUrl());
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            print("StartActivity", start.getWindow().getDecorView());
            // findFragmentByTag returns null when no dialog was added under "agreement", and the
            // next line then throws.
            DialogFragment agreement = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("agreement");
            View dialog = agreement.getDialog().getWindow().getDecorView();
            print("AgreementDialog", dialog);
            dialog.findViewById(R.id.secondText).performClick();
            Intent next = null;
            // Polls for up to 20 s of real time. Each round advances the main looper 100 ms of
            // fake time and sleeps 10 ms, so replies from network threads can arrive. The loop
            // ends once an Intent has been recorded.
            for (long end = System.nanoTime() + 20_000_000_000L; next == null; Thread.sleep(10)) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("no screen after the agreement");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(start).getNextStartedActivity();
            }
            // Any other started screen fails with its class name as the message.
            if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                throw new AssertionError(next.getComponent().getClassName());
            }
            // The first account the server recorded is the one made by the visitor login after the
            // agreement.
            ApiServer.Account visitor = server.accounts().get(0);
            System.out.println("agreed; visitor login served: account " + visitor.id + ", device " + visitor.uuid);
            // Built from the captured intent, so MainActivity gets the same extras StartActivity
            // sent.
            View main = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
            // Roughly a second of real time with the looper drained each round, so the main
            // screen's requests can be answered before printing; this never fails.
            for (int i = 0; i < 100; i++, Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            print("MainActivity", main);
        }

        private static void print(String screen, View root) {
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            // Each text carries a " | " prefix, and substring(3) drops the first one, so " | A |
            // B" prints as "A | B".
            System.out.println("== " + screen + ": " + (texts.length() == 0 ? "(no text)" : texts.substring(3)));
        }

        private static void collect(View v, StringBuilder texts) {
            // A hidden or off-screen view is skipped together with its whole subtree.
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                if (v instanceof TextView && ((TextView) v).length() > 0) {
                    texts.append(" | ").append(((TextView) v).getText());
                }
                // For a view that is not a ViewGroup the loop condition is false at once, so
                // leaves are not recursed into.
                for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                    collect(((ViewGroup) v).getChildAt(i), texts);
                }
            }
        }
    }
}
