package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;

import androidx.fragment.app.Fragment;

/**
 * Owns one ImmersionBar built from the host object and forwards configuration, resume and destroy events to
 * it. It is also the Runnable that a() posts to the decor view.
 */
class j implements Runnable {
    private ImmersionBar b;
    private OnBarListener d;
    private BarProperties c;
    private int e;

    /**
     * Only an Activity, an androidx Fragment or an android.app.Fragment is accepted. Any other
     * object leaves b null, and every later call then does nothing. Dialog fragments are tested
     * before plain fragments because they are subclasses of them.
     */
    j(Object object) {
        if (object instanceof Activity) {
            if (b == null) {
                b = new ImmersionBar((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (b == null) {
                if (object instanceof androidx.fragment.app.DialogFragment) {
                    b = new ImmersionBar((androidx.fragment.app.DialogFragment) object);
                } else {
                    b = new ImmersionBar((Fragment) object);
                }
            }
        } else if (object instanceof android.app.Fragment) {
            if (b == null) {
                if (object instanceof DialogFragment) {
                    b = new ImmersionBar((DialogFragment) object);
                } else {
                    b = new ImmersionBar((android.app.Fragment) object);
                }
            }
        }
    }

    public ImmersionBar b() {
        return b;
    }

    /**
     * The first pass, with the current configuration. Unlike d(), it does not pass the
     * configuration to b.onConfigurationChanged.
     */
    void c(Configuration configuration) {
        a(configuration);
    }

    void f() {
        if (b != null) {
            b.onResume();
        }
    }

    void d(Configuration configuration) {
        if (b != null) {
            b.onConfigurationChanged(configuration);
            a(configuration);
        }
    }

    /**
     * If a run() posted earlier fires after this, it finds b null and returns.
     */
    void e() {
        c = null;
        if (b != null) {
            b.onDestroy();
            b = null;
        }
    }

    // Updates the orientation state and posts run() to the decor view when a listener is set
    private void a(Configuration configuration) {
        // Nothing is reported unless b.initialized() holds.
        if (b == null || !b.initialized()) {
            return;
        }
        // Below KITKAT no listener is ever called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            d = b.getBarParams().onBarListener;
            if (d != null) {
                Activity activity = b.getActivity();
                if (c == null) {
                    c = new BarProperties();
                }
                c.setPortrait(configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
                // ROTATION_90 sets only landscapeLeft, ROTATION_270 sets only landscapeRight, and 0 or 180 clears both.
                switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        c.setLandscapeLeft(true);
                        c.setLandscapeRight(false);
                        break;
                    case Surface.ROTATION_270:
                        c.setLandscapeLeft(false);
                        c.setLandscapeRight(true);
                        break;
                    default:
                        c.setLandscapeLeft(false);
                        c.setLandscapeRight(false);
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
        if (b != null) {
            if (b.getActivity() == null) {
                return;
            }
            Activity activity = b.getActivity();
            BarConfig displayInfo = new BarConfig(activity);
            // This relies on a() having set c and d before posting.
            c.setStatusBarHeight(displayInfo.getStatusBarHeight());
            c.setNavigationBar(displayInfo.hasNavigationBar());
            c.setNavigationBarHeight(displayInfo.getNavigationBarHeight());
            c.setNavigationBarWidth(displayInfo.getNavigationBarWidth());
            c.setActionBarHeight(displayInfo.getActionBarHeight());
            boolean hasNavigationBar = NotchUtils.hasNotchScreen(activity);
            c.setNotchScreen(hasNavigationBar);
            // e caches the getNotchHeight result, so setNotchHeight runs only until a nonzero value is found. A result
            // of 0 is fetched again on the next run.
            if (hasNavigationBar && e == 0) {
                e = NotchUtils.getNotchHeight(activity);
                c.setNotchHeight(e);
            }
            d.onBarChange(c);
        }
    }
}
