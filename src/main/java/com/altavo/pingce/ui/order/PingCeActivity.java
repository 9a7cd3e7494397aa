/*
 * Shows one evaluation result passed in as a serialized PingCeBean under "bean": header fields, a
 * comments list, and a button that opens the app store for the bean's bundle id. Opening the
 * screen also adds that bundle id to the account's comma-separated speed package list, which
 * EditWhiteAppActivity reads to build its first section. Comments are requested with fetchComments
 * and arrive through the comments LiveData, whose observer replaces the adapter's list.
 */
package com.altavo.pingce.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.binding.PingCeItemBaseBinding;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.util.CommonUtils;
import com.altavo.pingce.image.ImageLoader;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.altavo.pingce.ui.order.adapter.OrderAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class PingCeActivity extends BaseActivity<PingCeItemBaseBinding> {

    /**
     * A single listener is shared by clickable views and dispatches on the view id in onViewClick.
     */
    private final View.OnClickListener clickListener = v -> onViewClick(v);
    private OrderAdapter orderAdapter;
    private PingCeBean bean;
    /**
     * The adapter starts with this empty list; each comments result replaces it through setList.
     */
    private List<CommentsBean> comments = new ArrayList<>();

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    public static void start(Activity mActivity, PingCeBean bean) {
        Intent intent = new Intent(mActivity, PingCeActivity.class);
        intent.putExtra("bean", bean);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitleView.backLayout);
        // start() is the way to supply the bean; the lines below dereference it without a null
        // check.
        bean = (PingCeBean) getIntent().getSerializableExtra("bean");
        binding.setPingCeBean(bean);
        LogUtils.d(GsonUtils.toJson(bean));
        binding.layoutTitleView.backIcon.setOnClickListener(v -> onBackClick(v));
        binding.layoutTitleView.titleText.setText("评测结果");
        binding.actionText.setOnClickListener(clickListener);
        orderAdapter = new OrderAdapter(comments);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(orderAdapter);
        ImageLoader.load(binding.iconImage, bean.getLogo());
        // dateText carries the score, titleText the date and timeText the source.
        binding.dateText.setText("评分：" + bean.getScore());
        binding.contentText.setText(bean.getIntroduce());
        binding.titleText.setText("时间：" + bean.getDate());
        binding.timeText.setText("来源：" + bean.getSource());

        new ScaleRatingBar(this).setRating(4.5f);

        viewModel.fetchComments(bean.getBundle_id());
        // Runs on every opening, so viewing a result is enough to add its app to the speed list.
        addSpeedPackage(bean.getBundle_id());
        observeComments();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pingce;
    }

    /**
     * Keeps the stored list in the form "a,b," with a trailing comma after every entry, which both
     * the duplicate check here and the matching in EditWhiteAppActivity depend on.
     */
    private void addSpeedPackage(String packageName) {
        if (ObjectUtils.isNotEmpty(AccountManager.getInstance().getSpeedPackages())) {
            String speedPackages = AccountManager.getInstance().getSpeedPackages();
            // packages are stored comma separated, so match whole entries only
            if (("," + speedPackages).contains("," + packageName + ",")) return;
            // Example: stored "a," and packageName "b" gives ",a," without ",b,", so "a,b," is
            // saved; calling again with "a" finds ",a," and returns early.
            speedPackages = speedPackages + packageName + ",";
            AccountManager.getInstance().setSpeedPackages(speedPackages);
        } else {
            // An empty or missing list starts fresh with just this entry and its trailing comma.
            AccountManager.getInstance().setSpeedPackages(packageName + ",");
        }
        // Reached only when the list changed; the duplicate case returns before this log.
        LogUtils.d("speedPackages", AccountManager.getInstance().getSpeedPackages());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onViewClick(View v) {
        // Ignores repeat clicks on the same view within 1000 ms.
        if (!DebouncingUtils.isValid(v, 1000L)) return;
        final int id = v.getId();
        if (id == R.id.action_text) {
            CommonUtils.openAppStore(bean.getBundle_id());
        }
    }

    private void showComments(List<CommentsBean> datas) {
        orderAdapter.setList(datas);
    }

    private void observeComments() {
        viewModel.comments.observe(this, datas -> {
            showComments(datas);
        });
    }
}
