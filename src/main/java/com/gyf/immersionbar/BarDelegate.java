package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;

import androidx.fragment.app.Fragment;

/**
 * Owns one ImmersionBar built from the host object and forwards configuration, resume and destroy events to
 * it. It is also the Runnable that barChanged() posts to the decor view.
 */
class BarDelegate implements Runnable {
    private ImmersionBar mImmersionBar;
    private OnBarListener mOnBarListener;
    private BarProperties mBarProperties;
    private int mNotchHeight;

    /**
     * Only an Activity, an androidx Fragment or an android.app.Fragment is accepted. Any other
     * object leaves mImmersionBar null, and every later call then does nothing. Dialog fragments are tested
     * before plain fragments because they are subclasses of them.
     */
    BarDelegate(Object object) {
        if (object instanceof Activity) {
            if (mImmersionBar == null) {
                mImmersionBar = new ImmersionBar((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (mImmersionBar == null) {
                if (object instanceof androidx.fragment.app.DialogFragment) {
                    mImmersionBar = new ImmersionBar((androidx.fragment.app.DialogFragment) object);
                } else {
                    mImmersionBar = new ImmersionBar((Fragment) object);
                }
            }
        } else if (object instanceof android.app.Fragment) {
            if (mImmersionBar == null) {
                if (object instanceof DialogFragment) {
                    mImmersionBar = new ImmersionBar((DialogFragment) object);
                } else {
                    mImmersionBar = new ImmersionBar((android.app.Fragment) object);
                }
            }
        }
    }

    public ImmersionBar get() {
        return mImmersionBar;
    }

    /**
     * The first pass, with the current configuration. Unlike onConfigurationChanged(), it does not pass the
     * configuration to mImmersionBar.onConfigurationChanged.
     */
    void onActivityCreated(Configuration configuration) {
        barChanged(configuration);
    }

    void onResume() {
        if (mImmersionBar != null) {
            mImmersionBar.onResume();
        }
    }

    void onConfigurationChanged(Configuration configuration) {
        if (mImmersionBar != null) {
            mImmersionBar.onConfigurationChanged(configuration);
            barChanged(configuration);
        }
    }

    /**
     * If a run() posted earlier fires after this, it finds mImmersionBar null and returns.
     */
    void onDestroy() {
        mBarProperties = null;
        if (mImmersionBar != null) {
            mImmersionBar.onDestroy();
            mImmersionBar = null;
        }
    }

    // Updates the orientation state and posts run() to the decor view when a listener is set
    private void barChanged(Configuration configuration) {
        // Nothing is reported unless mImmersionBar.initialized() holds.
        if (mImmersionBar == null || !mImmersionBar.initialized()) {
            return;
        }
        // Below KITKAT no listener is ever called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mOnBarListener = mImmersionBar.getBarParams().onBarListener;
            if (mOnBarListener != null) {
                Activity activity = mImmersionBar.getActivity();
                if (mBarProperties == null) {
                    mBarProperties = new BarProperties();
                }
                mBarProperties.setPortrait(configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
                // ROTATION_90 sets only landscapeLeft, ROTATION_270 sets only landscapeRight, and 0 or 180 clears both.
                switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        mBarProperties.setLandscapeLeft(true);
                        mBarProperties.setLandscapeRight(false);
                        break;
                    case Surface.ROTATION_270:
                        mBarProperties.setLandscapeLeft(false);
                        mBarProperties.setLandscapeRight(true);
                        break;
                    default:
                        mBarProperties.setLandscapeLeft(false);
                        mBarProperties.setLandscapeRight(false);
                        break;
                }
                // Posting defers reading the values to the decor view's message queue instead of
                // doing it inside the configuration callback.
                activity.getWindow().getDecorView().post(this);
            }
        }
    }

    // Collects the current values from the activity and passes them to the listener
    @Override
    public void run() {
        if (mImmersionBar != null) {
            if (mImmersionBar.getActivity() == null) {
                return;
            }
            Activity activity = mImmersionBar.getActivity();
            BarConfig displayInfo = new BarConfig(activity);
            // This relies on barChanged() having set mBarProperties and mOnBarListener before posting.
            mBarProperties.setStatusBarHeight(displayInfo.getStatusBarHeight());
            mBarProperties.setNavigationBar(displayInfo.hasNavigationBar());
            mBarProperties.setNavigationBarHeight(displayInfo.getNavigationBarHeight());
            mBarProperties.setNavigationBarWidth(displayInfo.getNavigationBarWidth());
            mBarProperties.setActionBarHeight(displayInfo.getActionBarHeight());
            boolean hasNotch = NotchUtils.hasNotchScreen(activity);
            mBarProperties.setNotchScreen(hasNotch);
            // mNotchHeight caches the getNotchHeight result, so setNotchHeight runs only until a nonzero value is found. A result
            // of 0 is fetched again on the next run.
            if (hasNotch && mNotchHeight == 0) {
                mNotchHeight = NotchUtils.getNotchHeight(activity);
                mBarProperties.setNotchHeight(mNotchHeight);
            }
            mOnBarListener.onBarChange(mBarProperties);
        }
    }
}
