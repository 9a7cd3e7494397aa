/*
 * Covers the evaluation result screen for a member. The test fetches the result for one package
 * through the view model, opens PingCeActivity with it through its start helper, and checks the
 * header, the two comments and the store link. It also pins how opening a result records the
 * package in AccountManager's speed-package list, a string of comma-terminated entries: a package
 * is appended once, and only an exact entry counts as already present. open builds a bare host
 * activity because start needs one to launch from.
 */
package com.altavo.pingce.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.order.PingCeActivity;
import com.altavo.pingce.ui.order.adapter.OrderAdapter;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PingCeResultTest extends MemberTestBase {

    @Test
    public void resultShowsTheAppAndCommentsRecordsItOnceAndOpensTheStore() {
        loginVisitor();
        // Membership is set up before the fetch, so the result is fetched as a member.
        becomeMember();
        PingCeViewModelProxy model = new PingCeViewModelProxy();
        model.fetchPingCe("com.example.notes");
        waitUntil(() -> model.pingCeResult.getValue() != null);
        PingCeBean bean = model.pingCeResult.getValue();

        PingCeActivity result = open(bean);
        assertEquals("评测结果", text(result, R.id.title_text));
        assertEquals("评分：4.6", text(result, R.id.date_text));
        assertEquals("轻量的笔记应用，启动快，占用内存少。", text(result, R.id.content_text));
        assertEquals("时间：" + bean.getDate(), text(result, R.id.detail_title_text));
        assertEquals("来源：应用商店", text(result, R.id.time_text));
        RecyclerView list = result.findViewById(R.id.comment_list);
        OrderAdapter comments = (OrderAdapter) list.getAdapter();
        waitUntil(() -> comments.getData().size() == 2);
        StringBuilder users = new StringBuilder();
        for (CommentsBean c : comments.getData()) {
            users.append(c.getUsername());
        }
        assertEquals("小林阿杰", users.toString());
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("来源：官网", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_title)).getText().toString());
        // Opening the result recorded the package once, with a trailing comma.
        assertEquals("com.example.notes,", AccountManager.getInstance().getSpeedPackages());

        click(result.findViewById(R.id.action_text));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.notes", store.getDataString());

        // A second open of the same package leaves the list unchanged.
        open(bean);
        assertEquals("com.example.notes,", AccountManager.getInstance().getSpeedPackages());
        // Whole entries only: an id that merely ends with this one is another app.
        AccountManager.getInstance().setSpeedPackages("org.com.example.notes,");
        open(bean);
        assertEquals("org.com.example.notes,com.example.notes,", AccountManager.getInstance().getSpeedPackages());
    }

    /**
     * start is given a bare host activity; the intent it starts is then used to build the real
     * screen.
     */
    private static PingCeActivity open(PingCeBean bean) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PingCeActivity.start(home, bean);
        return Robolectric.buildActivity(PingCeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
