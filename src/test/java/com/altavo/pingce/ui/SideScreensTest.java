/*
 * Tests the smaller screens: the feedback and customer-service forms, the about page, the notice
 * list and the two web views. Forms are checked by the toast each submit leaves and by what the
 * test server stored under "feedback" or "contact". Screens that open pages are checked through
 * nextPage, which takes the next started intent, asserts that it targets UrlWebActivity and
 * returns its WebBean. Tests that need a session call loginVisitor first; the rest use public data
 * or check the refusal without a session.
 */
package com.altavo.pingce.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.ui.account.activity.AboutActivity;
import com.altavo.pingce.ui.account.activity.FeedBackActivity;
import com.altavo.pingce.ui.account.activity.KefuActivity;
import com.altavo.pingce.ui.account.activity.NoticeActivity;
import com.altavo.pingce.ui.web.activity.HtmlWebActivity;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, customer service, about, notices and the web screens. */
public class SideScreensTest extends VisitorTestBase {

    /**
     * Builds the activity and runs it through setup, so its views are ready to query.
     */
    private static <A extends Activity> A open(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Fills both fields, taps submit and expects the toast at once, so it fits only checks that
     * answer without a server call.
     */
    private static void submit(Activity form, String question, String contact, String toast) {
        ((EditText) form.findViewById(R.id.question_input)).setText(question);
        ((EditText) form.findViewById(R.id.contact_input)).setText(contact);
        click(form.findViewById(R.id.submit_text));
        assertEquals(toast, lastToast());
    }

    /**
     * Fails unless the next started activity is UrlWebActivity; the page data travels in the
     * "bean" extra.
     */
    private static WebBean nextPage() {
        Intent intent = nextStarted();
        assertEquals(UrlWebActivity.class.getName(), intent.getComponent().getClassName());
        return (WebBean) intent.getSerializableExtra("bean");
    }

    @Test
    public void feedbackChecksTheQuestionThenSends() {
        loginVisitor();
        FeedBackActivity form = open(FeedBackActivity.class);
        // An empty question is refused even when a contact is given.
        submit(form, "", "me@mail.example", "请输入问题");
        ((EditText) form.findViewById(R.id.question_input)).setText("测速结果偏低");
        ((EditText) form.findViewById(R.id.contact_input)).setText("");
        click(form.findViewById(R.id.submit_text));
        waitUntil(form::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject sent = server.stored("feedback").get(0);
        assertEquals("测速结果偏低", sent.get("content").getAsString());
        assertEquals("", sent.get("tel").getAsString());
    }

    /** Refused (no session): the server's message, and the form stays. */
    @Test
    public void refusedFeedbackIsNotShownAsSent() {
        FeedBackActivity form = open(FeedBackActivity.class);
        ((EditText) form.findViewById(R.id.question_input)).setText("测速结果偏低");
        click(form.findViewById(R.id.submit_text));
        waitUntil(() -> "请先登录".equals(lastToast()));
        // Exactly one toast, the server's refusal, with no success toast beside it.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void customerServiceChecksBothFieldsThenSends() {
        loginVisitor();
        KefuActivity form = open(KefuActivity.class);
        submit(form, "", "", "请输入问题");
        // Customer service also requires the contact, checked after the question.
        submit(form, "无法开通会员", "", "请输入邮箱");
        ((EditText) form.findViewById(R.id.contact_input)).setText("me@mail.example");
        click(form.findViewById(R.id.submit_text));
        waitUntil(form::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject sent = server.stored("contact").get(0);
        assertEquals("无法开通会员", sent.get("content").getAsString());
        assertEquals("me@mail.example", sent.get("tel").getAsString());
    }

    @Test
    public void aboutShowsTheRecordLinksAndCopiesContacts() {
        AboutActivity about = open(AboutActivity.class);
        View root = about.findViewById(android.R.id.content);
        // Waits for the about record to load from the server before reading the page text.
        waitUntil(() -> texts(root).contains("service@help.example"));
        assertTrue(texts(root).containsAll(List.of("business@help.example", "示例网络科技有限公司", "2024-03-01")));

        // links and urls pair by index; each link opens its URL in UrlWebActivity.
        int[] links = {R.id.konw_text, R.id.introduce_text, R.id.share_text};
        String[] urls = {"https://docs.example/static/register.html", "https://docs.example/static/privacy.html",
                "https://docs.example/static/sdk.html"};
        for (int i = 0; i < links.length; i++) {
            click(about.findViewById(links[i]));
            assertEquals(urls[i], nextPage().getContent());
        }

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Each icon copies its contact into the clipboard's first item and confirms with a toast.
        int[] icons = {R.id.company_icon, R.id.wxmp_icon};
        String[] contacts = {"service@help.example", "business@help.example"};
        for (int i = 0; i < icons.length; i++) {
            click(about.findViewById(icons[i]));
            assertEquals(contacts[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到剪切板", lastToast());
        }
    }

    /** Before the about record has come (here it never does), its link and contacts do nothing. */
    @Test
    public void aboutLinksWaitForTheRecord() {
        // With the server stopped, the about record never loads.
        server.stop();
        AboutActivity about = open(AboutActivity.class);
        for (int id : new int[]{R.id.share_text, R.id.company_icon, R.id.wxmp_icon}) {
            click(about.findViewById(id));
        }
        // The taps started nothing and showed no toast.
        assertNull(nextStarted());
        assertNull(lastToast());
    }

    @Test
    public void noticeTapOpensItsPage() {
        NoticeActivity notices = open(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // Two notices load; the second is checked by its title and then tapped.
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list.getChildAt(1)).contains("会员到期后如何续费？"));
        list.getChildAt(1).performClick();
        WebBean page = nextPage();
        assertEquals("会员到期后如何续费？", page.getTitle());
        // The tap opens the notice's URL with the notice's title.
        assertEquals("https://help.example/faq/2.html", page.getContent());
    }

    @Test
    public void webScreensLoadAndGoBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlWebActivity.class)
                .putExtra("bean", new WebBean("常见问题", "https://help.example/faq/1.html"));
        UrlWebActivity page = Robolectric.buildActivity(UrlWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("常见问题", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://help.example/faq/1.html", shadowOf(web).getLastLoadedUrl());

        // A link within the page loads in place; another scheme goes to the system.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.example/faq/2.html");
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:service@help.example");
        // The mailto link is handed to the system as an intent carrying that address as its data.
        assertEquals("mailto:service@help.example", nextStarted().getDataString());
        // The first back tap steps back in the WebView history instead of closing the screen.
        click(page.findViewById(R.id.app_left_iv));
        assertEquals("https://help.example/faq/1.html", web.getUrl());
        assertFalse(page.isFinishing());
        // With no history left, back closes the screen.
        click(page.findViewById(R.id.app_left_iv));
        assertTrue(page.isFinishing());

        Intent html = new Intent(RuntimeEnvironment.getApplication(), HtmlWebActivity.class)
                .putExtra("bean", new WebBean("说明", "<p>测速说明</p>"));
        HtmlWebActivity htmlPage = Robolectric.buildActivity(HtmlWebActivity.class, html).setup().get();
        WebView htmlWeb = htmlPage.findViewById(R.id.webView);
        // HtmlWebActivity loads the bean's content as HTML data, not as a URL.
        assertEquals("<p>测速说明</p>", shadowOf(htmlWeb).getLastLoadDataWithBaseURL().data);
        assertEquals("说明", ((TextView) htmlPage.findViewById(R.id.title_text)).getText().toString());
    }
}
