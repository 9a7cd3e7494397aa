package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment that passes its own lifecycle events on to a single BarDelegate.
 */
public final class BarManagerFragment extends Fragment {

    private BarDelegate mDelegate;

    /**
     * The BarDelegate is built on the first call only. Later calls ignore object and return the same ImmersionBar.
     */
    public ImmersionBar get(Object object) {
        if (mDelegate == null) {
            mDelegate = new BarDelegate(object);
        }
        return mDelegate.get();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDelegate != null) {
            mDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDelegate != null) {
            mDelegate.onDestroy();
            // The next get() call after destroy builds a fresh BarDelegate.
            mDelegate = null;
        }
    }
}
