/*
 * Gives each dialog a data-bound content view. onCreateView inflates getLayoutId() into binding
 * and returns its root, then onViewCreated calls initView, so subclasses only supply the layout
 * and fill it in.
 */
package com.altavo.pingce.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialogs. A subclass's isCancelable() override decides whether the dialog can be
 * dismissed by back or by touching outside.
 */
public abstract class BaseDialogFragemnt<B extends ViewDataBinding> extends DialogFragment {
    protected B binding;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the flag is set before DialogFragment builds its Dialog.
        setCancelable(isCancelable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to container here, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
