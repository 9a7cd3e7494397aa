/*
 * Lets the user pick an installed app from a searchable, sectioned list and sends the choice back
 * over the "speed_app" LiveDataBus channel. Apps arrive through the view model's apps LiveData.
 * buildSections splits them into sections off the main thread and stores the result in sections,
 * the full copy that every search starts from. Typing resets the adapter to a clone of sections
 * and runs the adapter's filter, and empty text just restores the clone. Tapping an app posts its
 * section and closes the screen.
 */
package com.altavo.pingce.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.MySection;
import com.altavo.pingce.binding.EditSearchBinding;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.altavo.pingce.ui.main.adapter.AppListNewAdapter;
import com.altavo.pingce.manager.AccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditWhiteAppActivity extends BaseActivity<EditSearchBinding> {

    private AppListNewAdapter adapter;
    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    /**
     * Full, unfiltered section list; the adapter's own data may be a filtered subset, so each text
     * change restores from this copy.
     */
    private ArrayList<MySection> sections = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.backLayout);
        binding.titleLayout.titleText.setText("应用列表");
        binding.titleLayout.backIcon.setOnClickListener(v -> onBackClick(v));
        adapter = new AppListNewAdapter(R.layout.view_app_section, null);
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.setAdapter(adapter);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter works on the adapter's current items, so they are first reset to the
                // full list; an earlier query no longer narrows this one.
                if (!s.toString().isEmpty()) {
                    // ArrayList.clone is a shallow copy, so the adapter gets its own list while
                    // the MySection objects stay shared with sections.
                    adapter.setNewData((List<MySection>) sections.clone());
                    adapter.getFilter().filter(s.toString());
                } else {
                    adapter.setNewData((List<MySection>) sections.clone());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // A LiveData observer receives the latest value once it becomes active, so a result set
        // before observeApps registers is still delivered.
        viewModel.fetchApps("");
        observeApps();
    }

    private void observeApps() {
        viewModel.apps.observe(this, datas -> {
            showApps(datas);
        });
    }

    private void showApps(final List<AppBean> list) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buildSections(list);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_white_app;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks reported for app_item_layout select an app; the receiver gets the whole
        // MySection, not just the AppBean.
        if (view.getId() == R.id.app_item_layout) {
            MySection item = this.adapter.getItem(position);
            LiveDataBus.get().with("speed_app").postValue(item);
            finish();
        }
    }

    /**
     * 构建app列表
     */
    private void buildSections(List<AppBean> appBeans) {
        startProgressDialog(false);
        // The section list is built on an io thread and delivered on the main thread; the progress
        // dialog opened above is closed only in onNext.
        Observable.create((ObservableOnSubscribe<ArrayList<MySection>>) emitter -> {
            List<MySection> keepList = new ArrayList<>();
            List<MySection> delAppList = new ArrayList<>();
            keepList.add(new MySection(true, "已测速应用", null));
            delAppList.add(new MySection(true, "应用列表", null));
            // The stored list is comma separated with a trailing comma, so wrapping it makes every
            // entry bounded by commas: "a,b," becomes ",a,b,,", which contains ",a," but not
            // ",ab,", so only whole package names match.
            String keepApps = "," + AccountManager.getInstance().getSpeedPackages() + ",";
            for (AppBean listBean : appBeans) {
                // Apps in the speed list appear twice: once in the first section with the flag
                // true, and again in the second section with false, because every app is added
                // below regardless.
                if (keepApps.contains("," + listBean.getPackageName() + ",")) {
                    AppBean app = new AppBean(listBean.getIcon(), listBean.getName(), listBean.getPackageName(), true);
                    keepList.add(new MySection(false, "", app));
                }
                AppBean app = new AppBean(listBean.getIcon(), listBean.getName(), listBean.getPackageName(), false);
                delAppList.add(new MySection(false, "", app));
            }
            // The result is the "已测速应用" header, the speed apps, then the "应用列表" header and all
            // apps, so it always holds exactly two headers; the adapter's filter relies on that
            // count.
            ArrayList<MySection> list = new ArrayList<>();
            list.addAll(keepList);
            list.addAll(delAppList);
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MySection>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<MySection> list) {
                // The same list is appended to the full copy and to the adapter, so both start out
                // equal before any search.
                sections.addAll(list);
                adapter.addData(list);
                adapter.setEmptyView(R.layout.empty_app);
                stopProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
