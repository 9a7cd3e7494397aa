/*
 * A two-button prompt that either just closes or hands a purchase request to whoever listens. A
 * secondText click posts 2 on the "to_buy" LiveDataBus channel and then dismisses, while a
 * firstText click only dismisses. The dialog keeps no state and reports itself as not cancelable,
 * so any purchase handling rests with the observers of "to_buy".
 */
package com.altavo.pingce.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseDialogFragemnt;
import com.altavo.pingce.binding.DualTextBinding;

public class PurchaseDialog extends BaseDialogFragemnt<DualTextBinding> {

    @SuppressLint("NonConstantResourceId")
    private void handleClick(View view) {

        switch (view.getId()) {
            case R.id.firstText:
                dismissAllowingStateLoss();
                break;
            case R.id.secondText:

                // postValue hands the value to observers asynchronously, so it is fine to dismiss
                // right after.
                LiveDataBus.get().with("to_buy").postValue(2);

                dismissAllowingStateLoss();
                break;
        }
    }

    public static PurchaseDialog newInstance() {
        Bundle args = new Bundle();
        PurchaseDialog fragment = new PurchaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    @Override
    protected void initView() {

        binding.firstText.setOnClickListener(clickListener);
        binding.secondText.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_real_name;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
