/*
 * A member types an app name on the home screen and taps start. A known name opens the evaluation
 * screen with that app's bundle id and saves the name, while an unknown name gets the server's
 * message; the start label returns to idle both times. A new main screen then shows the evaluated
 * name in the marquee.
 */
package com.altavo.pingce.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.ui.order.PingCeActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeEvaluationTest extends MemberTestBase {

    @Test
    public void aMemberGetsTheResultAndAnUnknownAppTheServersMessage() {
        loginVisitor();
        becomeMember();
        MainActivity main = mainScreen();
        EditText name = main.findViewById(R.id.et_app_name);
        TextView start = main.findViewById(R.id.tv_start);
        name.setText("速记本");
        click(start);
        // The running label is set at once by the click, before any background work.
        assertEquals("评测中", start.getText().toString());
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it consumed.
        waitRunning(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PingCeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("com.example.notes", ((PingCeBean) started[0].getSerializableExtra("bean")).getBundle_id());
        assertEquals("速记本", AccountManager.getInstance().getLastAppName());
        // The label goes back to idle only after two fake seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("开始评测", start.getText().toString());

        name.setText("没有这个应用");
        click(start);
        waitRunning(() -> "未找到该应用".equals(lastToast()));
        assertEquals("开始评测", start.getText().toString());

        // A fresh main screen loads the marquee, which should hold exactly the one evaluated name.
        MarqueeView marquee = mainScreen().findViewById(R.id.marquee_view);
        waitUntil(() -> marquee.getChildCount() == 1);
        assertEquals("速记本", ((TextView) marquee.getChildAt(0)).getText().toString());
    }
}
