/*
 * Opens the app picker from the home screen and checks its sectioned list: a tested-apps header
 * with the entries from the speed packages setting, then an all-apps header with every app. Typing
 * filters both sections, always against the full list. Picking a row closes the picker and fills
 * both the home name field and the saved last app name.
 */
package com.altavo.pingce.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.MySection;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.EditWhiteAppActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.ui.main.adapter.AppListNewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppListTest extends VisitorTestBase {

    @Test
    public void sectionsFilterAndPickingFillsTheHomeField() {
        loginVisitor();
        // Tested entries match whole bundle ids only: "com.example.music.pro" is not the music app.
        AccountManager.getInstance().setSpeedPackages("com.example.weather,com.example.music.pro,");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.action_text));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditWhiteAppActivity.class.getName(), intent.getComponent().getClassName());
        EditWhiteAppActivity list = Robolectric.buildActivity(EditWhiteAppActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.result_list);
        AppListNewAdapter adapter = (AppListNewAdapter) rows.getAdapter();
        waitUntil(() -> adapter.getData().size() > 0);
        // Seven rows: two headers and five apps, with the weather app appearing once in each
        // section.
        assertEquals("[已测速应用, 天气通, 应用列表, 速记本, 天气通, 乐听音乐, 云相册]", names(adapter));

        EditText input = list.findViewById(R.id.input_edit);
        input.setText("天气");
        // The weather query keeps both headers and both weather rows, giving four.
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals("[已测速应用, 天气通, 应用列表, 天气通]", names(adapter));
        input.setText("天气预报");
        // A query that no app matches leaves no rows, headers included.
        waitUntil(() -> adapter.getData().isEmpty());
        // Each query narrows the whole list, not what the last one left.
        input.setText("音乐");
        waitUntil(() -> adapter.getData().size() == 3);
        assertEquals("[已测速应用, 应用列表, 乐听音乐]", names(adapter));
        input.setText("");
        // Clearing the query restores all seven rows at once, without a wait.
        assertEquals(7, adapter.getData().size());

        // Holders exist only after measure and layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Position 2 is the all-apps header, and position 3 is the first app under it.
        TextView header = (TextView) rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("应用列表", header.getText().toString());
        click(rows.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(list.isFinishing());
        assertEquals("速记本", ((EditText) main.findViewById(R.id.et_app_name)).getText().toString());
        assertEquals("速记本", AccountManager.getInstance().getLastAppName());
    }

    private static String names(AppListNewAdapter adapter) {
        StringBuilder s = new StringBuilder();
        for (MySection section : adapter.getData()) {
            // Uses the header title for header rows and the app name otherwise, joined like
            // List.toString so the result can be compared with a literal.
            s.append(s.length() == 0 ? "" : ", ").append(section.isHeader() ? section.getTitel() : section.getAppBean().getName());
        }
        return "[" + s + "]";
    }
}
