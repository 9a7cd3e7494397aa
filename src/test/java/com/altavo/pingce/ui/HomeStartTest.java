/*
 * On start-up the main screen hides the marquee when it is empty and leaves the name field empty,
 * showing its hint. Once a last app name is saved and a newer release is published, a second main
 * screen fills in that name and shows the dialog tagged "update".
 */
package com.altavo.pingce.ui;

import android.view.View;
import android.widget.EditText;

import com.altavo.pingce.R;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeStartTest extends VisitorTestBase {

    @Test
    public void startUpHidesAnEmptyMarqueeShowsTheHintOrLastNameAndChecksForUpdates() {
        loginVisitor();
        MainActivity first = mainScreen();
        View marquee = first.findViewById(R.id.layout_marquee);
        // Hiding happens after the marquee data loads, so the test waits for it.
        waitUntil(() -> marquee.getVisibility() == View.GONE);
        EditText name = first.findViewById(R.id.et_app_name);
        assertEquals("", name.getText().toString());
        assertEquals("请输入应用名称，如：速记本", name.getHint().toString());

        AccountManager.getInstance().setLastAppName("天气通");
        // Published before the second screen is built, so that screen's update check sees it.
        server.publishRelease("1.0.5", "新版本");
        MainActivity second = mainScreen();
        waitUntil(() -> second.getSupportFragmentManager().findFragmentByTag("update") != null);
        assertEquals("天气通", ((EditText) second.findViewById(R.id.et_app_name)).getText().toString());
    }
}
