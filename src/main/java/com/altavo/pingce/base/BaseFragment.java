/*
 * Gives each tab fragment a data-bound view. onCreateView inflates getLayout() into binding, and
 * onViewCreated hands the saved state to initView once the view exists.
 */
package com.altavo.pingce.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the four tabs. binding is never cleared: subclasses still read it in onDestroy.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }
}
