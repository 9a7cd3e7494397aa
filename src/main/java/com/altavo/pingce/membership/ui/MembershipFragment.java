/*
 * Membership purchase screen that loads packages and order messages, lets the user pick one
 * package, and runs a payment chain. The order button asks the view model to create an order for
 * the selected package's sn. The returned order_no is passed to fetchPayInfo, and the resulting
 * PayBean's prepay value is handed to payHelper. Each step is triggered by a LiveData observer
 * registered in initView, so the chain only advances while the fragment's lifecycle is active. A
 * "9000" status posts "update" on the update_user_info LiveDataBus channel.
 */
package com.altavo.pingce.membership.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.pay.a.a;
import com.android.pay.a.b;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseFragment;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.binding.MembershipFragmentBinding;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.altavo.pingce.ui.account.adapter.PackageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class MembershipFragment extends BaseFragment<MembershipFragmentBinding> implements CustomAdapt {
    private a.c_2 payHelper;
    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();
    private PackageAdapter adapter;
    /**
     * This list is shared with the adapter. It is cleared and refilled in place and is never
     * replaced.
     */
    private List<PackageBean.PackagesBean> packages = new ArrayList<>();
    /**
     * Starts as an empty bean. An order placed before packages load, or when no package has
     * defaultX 1, uses this bean's sn.
     */
    private PackageBean.PackagesBean selectPackage = new PackageBean.PackagesBean();

    /**
     * One listener serves both buttons, and onClick dispatches on the view id.
     */
    private final View.OnClickListener clickListener = view -> onClick(view);

    private void observePayment() {
        viewModel.payInfo.observe(this, payBean-> {
            startAlipay(payBean);
        });
    }

    private void observeOrderMessages() {
        viewModel.orderMessages.observe(this, orderMsgBeanList-> {
            showOrderMessages(orderMsgBeanList);
        });
    }

    private void observeOrderNo() {
        viewModel.payResult.observe(this, payBean-> {
            createOrder(payBean);
        });
    }

    private void startAlipay(PayBean payBean) {
        payHelper.i(payBean.getPrepay());
        payHelper.g(new b() {
            @Override
            public void a(String resultStatus, String memo, String result) {
                // A "9000" status shows a success toast and posts "update" on update_user_info. A
                // "6001" status shows a cancel toast. Any other status shows a failure toast.
                if (resultStatus.equals("9000")) {
                    ToastUtils.showShort("支付成功");
                    LiveDataBus.get().with("update_user_info").postValue("update");
                } else if (resultStatus.equals("6001")) {
                    ToastUtils.showShort("取消支付");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        });
        payHelper.h(true);
        payHelper.f();
    }

    /**
     * Titles and names are pushed to two views in the same iteration order, so index n in each
     * list belongs to the same message. If the list is null or empty, the whole message area is hidden
     * instead.
     */
    private void showOrderMessages(List<OrderMsgBean> orderMsgBeanList) {
        if (ObjectUtils.isNotEmpty(orderMsgBeanList)) {
            List<String> sendMsgList = new ArrayList<>();
            List<String> codeList = new ArrayList<>();
            for (OrderMsgBean bean : orderMsgBeanList) {
                sendMsgList.add(bean.getTitle());
                codeList.add(bean.getName());
            }
            binding.orderTitleView.startWithList(sendMsgList);
            binding.orderNameView.startWithList(codeList);
        } else {
            binding.orderMsgLayout.setVisibility(View.GONE);
        }
    }

    private void createOrder(PayBean bean) {
        viewModel.fetchPayInfo(bean.getOrder_no());
    }

    /**
     * Keeps exactly one package checked. The tapped row is flagged and stored in selectPackage,
     * every other row is cleared, and then the whole grid is redrawn. Example: with three packages
     * and position 1 tapped, the flags become false, true, false.
     */
    private void onPackageChecked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cb_package_check) {
            for (int i = 0; i < packages.size(); i++) {
                if (i == position) {
                    selectPackage = packages.get(position);
                    packages.get(position).setChick(true);
                } else {
                    packages.get(i).setChick(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    private void onClick(View view) {
        // Ignores repeated taps on the same view within 1000 ms.
        if(!DebouncingUtils.isValid(view, 1000L))        return;
        int id = view.getId();
        if (id == R.id.btn_membership_places_order) {
            viewModel.createOrder(selectPackage.getSn());
        }
    }

    /**
     * Refills the list from the response and preselects the packages whose defaultX is 1. If
     * several match, all of them are checked and selectPackage ends on the last one. If none
     * match, selectPackage keeps its previous value.
     */
    private void onPackagesLoaded(PackageBean bean) {
        packages.clear();
        List<PackageBean.PackagesBean> packageFrontList = bean.getPackages();
        packages.addAll(packageFrontList);
        for (PackageBean.PackagesBean packagesBean : packages) {
            if (packagesBean.getDefaultX() == 1) {
                packagesBean.setChick(true);
                selectPackage = packagesBean;
            }
        }
        adapter.setList(packages);
    }

    public static MembershipFragment newInstance() {
        Bundle args = new Bundle();
        MembershipFragment fragment = new MembershipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_buy;
    }

    private void observePackages() {
        viewModel.packageInfo.observe(this, bean-> {
            onPackagesLoaded(bean);
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getActivity() returns null until the fragment is attached, so payHelper is built here
        // rather than in a field initializer.
        payHelper = new a.c_2(getActivity());

        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.backLayout);
        binding.titleBar.titleText.setText("开通会员");
        binding.titleBar.rightView.setVisibility(View.GONE);
        binding.btnOpenVip.setOnClickListener(clickListener);
        binding.btnPlaceOrder.setOnClickListener(clickListener);

        adapter = new PackageAdapter(packages);
        binding.rvPackages.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvPackages.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.cb_package_check);
        adapter.setOnItemChildClickListener((adapter, view, position)-> {
            onPackageChecked(adapter, view, position);
        });
        binding.selectedView.setSelected(true);
        // These requests start before the observers are registered. LiveData still hands its
        // latest value to an observer added later.
        viewModel.fetchPackage();
        viewModel.fetchOrderMessages();
        observeOrderMessages();
        observePackages();
        observeOrderNo();
        observePayment();
    }

    /**
     * AutoSize scales this screen by height and treats the design as 812 dp tall.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }
}
