/*
 * Maps Android data-binding layout resource ids to generated binding classes, and maps binding tag
 * strings back to layout ids. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local id from 1 to 29, which selects a switch case in getDataBinder(); that case checks
 * the root view's tag and builds one binding class. getLayoutId() runs the reverse path through
 * the lazily filled LayoutIdHolder map. The tables and the switch cover the same 29 layouts, so
 * adding or renaming a layout means editing all of them together.
 */
package com.altavo.pingce;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.altavo.pingce.binding.AboutBindingImpl;
import com.altavo.pingce.binding.ActivityFeedbackBinding;
import com.altavo.pingce.binding.ActivityLoginBinding2;
import com.altavo.pingce.binding.ActivityMainBinding;
import com.altavo.pingce.binding.CheckBoxItemBindingImpl;
import com.altavo.pingce.binding.CommentBindingImpl;
import com.altavo.pingce.binding.DialogRealNameBinding;
import com.altavo.pingce.binding.EditFormBinding;
import com.altavo.pingce.binding.EditSearchBindingImpl;
import com.altavo.pingce.binding.EmptyBindingImpl;
import com.altavo.pingce.binding.FragmentBuyBinding;
import com.altavo.pingce.binding.FragmentHomeBinding;
import com.altavo.pingce.binding.ImageBindingImpl;
import com.altavo.pingce.binding.NoticeDetailBinding;
import com.altavo.pingce.binding.PackageBindingImpl;
import com.altavo.pingce.binding.PairTextBindingImpl;
import com.altavo.pingce.binding.PingCeDetailBinding;
import com.altavo.pingce.binding.ProgressLayoutBindingImpl;
import com.altavo.pingce.binding.RecyclerListBinding;
import com.altavo.pingce.binding.RecyclerTitleBinding;
import com.altavo.pingce.binding.ReportBindingImpl;
import com.altavo.pingce.binding.ReportDetailBinding;
import com.altavo.pingce.binding.ReportItemBindingImpl;
import com.altavo.pingce.binding.SingleTextBindingImpl;
import com.altavo.pingce.binding.SpeedTestBinding;
import com.altavo.pingce.binding.TitleViewBindingImpl;
import com.altavo.pingce.binding.TripleTextBindingImpl;
import com.altavo.pingce.binding.WebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own apart from the two static tables, so any number of instances behave
 * the same; every method only reads the tables and never writes them after class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids are consecutive from 1 to 29, and each one selects exactly one case in
     * getDataBinder(). They must stay above 0, because SparseIntArray.get() returns 0 for an
     * unregistered key and getDataBinder() treats 0 as a miss.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYCONFIRMCANCELLATION = 2;

    private static final int LAYOUT_ACTIVITYEDITWHITEAPP = 3;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

    private static final int LAYOUT_ACTIVITYKEFU = 5;

    private static final int LAYOUT_ACTIVITYLOGIN = 6;

    private static final int LAYOUT_ACTIVITYMAIN = 7;

    private static final int LAYOUT_ACTIVITYNOTICE = 8;

    private static final int LAYOUT_ACTIVITYPASSWORD = 9;

    private static final int LAYOUT_ACTIVITYPINGCE = 10;

    private static final int LAYOUT_ACTIVITYREPORT = 11;

    private static final int LAYOUT_ACTIVITYSTART = 12;

    private static final int LAYOUT_ACTIVITYWEB = 13;

    private static final int LAYOUT_DIALOGAGREEMENT = 14;

    private static final int LAYOUT_DIALOGAPPUPDATE = 15;

    private static final int LAYOUT_DIALOGLOGOUTSTOP = 16;

    private static final int LAYOUT_DIALOGREALNAME = 17;

    private static final int LAYOUT_FRAGMENTBUY = 18;

    private static final int LAYOUT_FRAGMENTHOME = 19;

    private static final int LAYOUT_FRAGMENTMINE = 20;

    private static final int LAYOUT_FRAGMENTSPEED = 21;

    private static final int LAYOUT_FRAGMENTWHITEMODE = 22;

    private static final int LAYOUT_ITEMNOTICEMEESAGE = 23;

    private static final int LAYOUT_ITEMORDER = 24;

    private static final int LAYOUT_ITEMPACKAGE = 25;

    private static final int LAYOUT_ITEMSPEEDRECORD = 26;

    private static final int LAYOUT_LAYOUTTITLEVIEW = 27;

    private static final int LAYOUT_VIEWDIALOGLOADING = 28;

    /**
     * This is the highest local id. It equals the number of layouts and the initial capacity given
     * to both lookup tables, which is only a sizing hint and does not cap the number of entries.
     */
    private static final int LAYOUT_VIEWLINE = 29;

    /**
     * Keyed by R.layout resource id and valued by local id. A SparseIntArray avoids boxing either
     * int, and the static block below fills it once before any method can read it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Registering a layout takes four matching edits: a constant above, a put here, a case in
        // getDataBinder() and a key in LayoutIdHolder. Without the put here, getDataBinder()
        // returns null for that layout even though its case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_cancellation, LAYOUT_ACTIVITYCONFIRMCANCELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_white_app, LAYOUT_ACTIVITYEDITWHITEAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pingce, LAYOUT_ACTIVITYPINGCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_stop, LAYOUT_DIALOGLOGOUTSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_white_mode, LAYOUT_FRAGMENTWHITEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_meesage, LAYOUT_ITEMNOTICEMEESAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_record, LAYOUT_ITEMSPEEDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_view, LAYOUT_LAYOUTTITLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_loading, LAYOUT_VIEWDIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_line, LAYOUT_VIEWLINE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the data-binding base adapters and the com.chad.library module, so
        // that layouts and variables belonging to those libraries resolve through their own
        // mappers rather than this one. The capacity of 2 matches the two entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translates the resource id to a local id. For example, R.layout.activity_web gives 13
        // and enters the LAYOUT_ACTIVITYWEB case, while a layout id not put in the table gives 0,
        // skips the whole block and ends in return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root tag is checked before the switch, so any known layout inflated without its
            // binding tag fails here with a RuntimeException instead of with an argument error
            // from a case.
            final Object tag = view.getTag();
            if (tag == null) {
                // This message is generic and does not name the layout; the layout name appears
                // only in the per-case IllegalArgumentException messages below.
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows one pattern: compare the tag to the single string for that layout
            // and build its binding, otherwise throw IllegalArgumentException naming the layout
            // and the tag received. A local id with no case would leave the switch and reach
            // return null.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT: {
                    // The string literal is the receiver of equals(), so a tag that is not a
                    // String, or a String with any other text, takes the throw rather than causing
                    // a ClassCastException.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                // Binding class names do not follow layout names in this switch:
                // activity_confirm_cancellation is built as CheckBoxItemBindingImpl. Find a
                // layout's binding class from its case here, not from the layout name.
                case  LAYOUT_ACTIVITYCONFIRMCANCELLATION: {
                    if ("layout/activity_confirm_cancellation_0".equals(tag)) {
                        return new CheckBoxItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_cancellation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITWHITEAPP: {
                    if ("layout/activity_edit_white_app_0".equals(tag)) {
                        return new EditSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_white_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                // activity_kefu is built with ActivityFeedbackBinding, the same class as
                // activity_feedback. That class's constructor therefore receives root views from
                // both layouts, and any change to it affects both.
                case  LAYOUT_ACTIVITYKEFU: {
                    if ("layout/activity_kefu_0".equals(tag)) {
                        return new ActivityFeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
                }
                // activity_login is built as ActivityLoginBinding2. Each layout's binding class is
                // fixed only in its case here, so switching a layout to another class means
                // editing just that case.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // activity_notice is built as RecyclerTitleBinding, another case where the class
                // name differs from the layout name.
                case  LAYOUT_ACTIVITYNOTICE: {
                    if ("layout/activity_notice_0".equals(tag)) {
                        return new RecyclerTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSWORD: {
                    if ("layout/activity_password_0".equals(tag)) {
                        return new EditFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPINGCE: {
                    if ("layout/activity_pingce_0".equals(tag)) {
                        return new PingCeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pingce is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREPORT: {
                    if ("layout/activity_report_0".equals(tag)) {
                        return new ReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAGREEMENT: {
                    if ("layout/dialog_agreement_0".equals(tag)) {
                        return new TripleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPUPDATE: {
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new ProgressLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGOUTSTOP: {
                    if ("layout/dialog_logout_stop_0".equals(tag)) {
                        return new PairTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout_stop is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREALNAME: {
                    if ("layout/dialog_real_name_0".equals(tag)) {
                        return new DialogRealNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBUY: {
                    if ("layout/fragment_buy_0".equals(tag)) {
                        return new FragmentBuyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // fragment_mine is built as ReportDetailBinding, while item_speed_record below
                // uses ReportItemBindingImpl, a different class.
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new ReportDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPEED: {
                    if ("layout/fragment_speed_0".equals(tag)) {
                        return new SpeedTestBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
                }
                // fragment_white_mode is built as RecyclerListBinding. Like every other case, it
                // passes the same bindingComponent and root view straight to the constructor.
                case  LAYOUT_FRAGMENTWHITEMODE: {
                    if ("layout/fragment_white_mode_0".equals(tag)) {
                        return new RecyclerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_white_mode is invalid. Received: " + tag);
                }
                // The spelling item_notice_meesage is used identically in the resource name, the
                // constant, the tag literal and the LayoutIdHolder key. Because tag matching is
                // exact, changing it in one place alone makes this case throw or miss.
                case  LAYOUT_ITEMNOTICEMEESAGE: {
                    if ("layout/item_notice_meesage_0".equals(tag)) {
                        return new NoticeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notice_meesage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMORDER: {
                    if ("layout/item_order_0".equals(tag)) {
                        return new CommentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPACKAGE: {
                    if ("layout/item_package_0".equals(tag)) {
                        return new PackageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSPEEDRECORD: {
                    if ("layout/item_speed_record_0".equals(tag)) {
                        return new ReportItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_speed_record is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLEVIEW: {
                    if ("layout/layout_title_view_0".equals(tag)) {
                        return new TitleViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDIALOGLOADING: {
                    if ("layout/view_dialog_loading_0".equals(tag)) {
                        return new SingleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
                }
                // This is the last case, for local id 29. A new layout would add its case here
                // with the next local id, 30.
                case  LAYOUT_VIEWLINE: {
                    if ("layout/view_line_0".equals(tag)) {
                        return new EmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_line is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
        // caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below: a null or empty array returns null before any lookup,
        // so neither case raises an exception.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view method. An unregistered layout id gives 0
        // and goes straight to return null without reading any tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; tags on views[1] and later are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null. For a registered layout whose first
        // view has a tag, the result is still null, so only the null-tag case behaves differently
        // from an unknown layout.
        return null;
    }

    /**
     * A null tag or an unknown tag yields 0, the same "no layout" value that getDataBinder() uses for misses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call here initializes LayoutIdHolder and fills its map. Matching is exact:
        // "layout/view_line_0" returns R.layout.view_line, while "layout/view_line" or a different
        // letter case returns 0.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class, so the map is filled on the first getLayoutId() call rather than when the mapper class
     * loads.
     */
    private static class LayoutIdHolder {

        /**
         * Keyed by the tag string and valued by R.layout id, the reverse of the check in
         * getDataBinder(). It is filled once during holder initialization, which the JVM runs only
         * once even when several threads call getLayoutId() first at the same time.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(29);

        static {
            // Each key must match the string tested in the same layout's case in getDataBinder().
            layoutIds.put("layout/activity_about_0", R.layout.activity_about);
            // Keys follow the pattern layout/ plus the resource name plus _0, the same text the
            // single-view switch compares each tag against.
            layoutIds.put("layout/activity_confirm_cancellation_0", R.layout.activity_confirm_cancellation);
            layoutIds.put("layout/activity_edit_white_app_0", R.layout.activity_edit_white_app);
            layoutIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
            layoutIds.put("layout/activity_kefu_0", R.layout.activity_kefu);
            layoutIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutIds.put("layout/activity_notice_0", R.layout.activity_notice);
            layoutIds.put("layout/activity_password_0", R.layout.activity_password);
            layoutIds.put("layout/activity_pingce_0", R.layout.activity_pingce);
            layoutIds.put("layout/activity_report_0", R.layout.activity_report);
            layoutIds.put("layout/activity_start_0", R.layout.activity_start);
            layoutIds.put("layout/activity_web_0", R.layout.activity_web);
            layoutIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            layoutIds.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            layoutIds.put("layout/dialog_logout_stop_0", R.layout.dialog_logout_stop);
            layoutIds.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
            layoutIds.put("layout/fragment_buy_0", R.layout.fragment_buy);
            layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/fragment_speed_0", R.layout.fragment_speed);
            layoutIds.put("layout/fragment_white_mode_0", R.layout.fragment_white_mode);
            layoutIds.put("layout/item_notice_meesage_0", R.layout.item_notice_meesage);
            layoutIds.put("layout/item_order_0", R.layout.item_order);
            layoutIds.put("layout/item_package_0", R.layout.item_package);
            layoutIds.put("layout/item_speed_record_0", R.layout.item_speed_record);
            layoutIds.put("layout/layout_title_view_0", R.layout.layout_title_view);
            layoutIds.put("layout/view_dialog_loading_0", R.layout.view_dialog_loading);
            // The map ends with 29 keys, one per local id constant. A layout registered in
            // INTERNAL_LAYOUT_ID_LOOKUP but missing here would still bind, but getLayoutId() would
            // return 0 for its tag.
            layoutIds.put("layout/view_line_0", R.layout.view_line);
        }
    }
}
