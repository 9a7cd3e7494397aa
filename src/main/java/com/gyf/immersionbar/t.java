package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment that passes its own lifecycle events on to a single j.
 */
public final class t extends Fragment {

    private j b;

    /**
     * The j is built on the first call only. Later calls ignore object and return the same ImmersionBar.
     */
    public ImmersionBar a(Object object) {
        if (b == null) {
            b = new j(object);
        }
        return b.b();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (b != null) {
            b.c(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (b != null) {
            b.d(newConfig);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (b != null) {
            b.f();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (b != null) {
            b.e();
            // The next a() call after destroy builds a fresh j.
            b = null;
        }
    }
}
