package com.gyf.immersionbar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Surface;

import androidx.fragment.app.Fragment;

/**
 * Owns one h_2 built from the host object and forwards configuration, resume and destroy events to
 * it. It is also the Runnable that a() posts to the decor view.
 */
class j implements Runnable {
    private h_2 b;
    private n d;
    private d_2 c;
    private int e;

    /**
     * Only an Activity, an androidx Fragment or an android.app.Fragment is accepted. Any other
     * object leaves b null, and every later call then does nothing. Dialog fragments are tested
     * before plain fragments because they are subclasses of them.
     */
    j(Object object) {
        if (object instanceof Activity) {
            if (b == null) {
                b = new h_2((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (b == null) {
                if (object instanceof androidx.fragment.app.DialogFragment) {
                    b = new h_2((androidx.fragment.app.DialogFragment) object);
                } else {
                    b = new h_2((Fragment) object);
                }
            }
        } else if (object instanceof android.app.Fragment) {
            if (b == null) {
                if (object instanceof DialogFragment) {
                    b = new h_2((DialogFragment) object);
                } else {
                    b = new h_2((android.app.Fragment) object);
                }
            }
        }
    }

    public h_2 b() {
        return b;
    }

    /**
     * The first pass, with the current configuration. Unlike d(), it does not pass the
     * configuration to b.M.
     */
    void c(Configuration configuration) {
        a(configuration);
    }

    void f() {
        if (b != null) {
            b.O();
        }
    }

    void d(Configuration configuration) {
        if (b != null) {
            b.M(configuration);
            a(configuration);
        }
    }

    /**
     * If a run() posted earlier fires after this, it finds b null and returns.
     */
    void e() {
        c = null;
        if (b != null) {
            b.N();
            b = null;
        }
    }

    // Updates the orientation state and posts run() to the decor view when a listener is set
    private void a(Configuration configuration) {
        // Nothing is reported unless b.F() holds.
        if (b == null || !b.F()) {
            return;
        }
        // Below KITKAT no listener is ever called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            d = b.q().L;
            if (d != null) {
                Activity activity = b.o();
                if (c == null) {
                    c = new d_2();
                }
                c.i(configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
                // ROTATION_90 sets only b, ROTATION_270 sets only c, and 0 or 180 clears both.
                switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        c.b(true);
                        c.c(false);
                        break;
                    case Surface.ROTATION_270:
                        c.b(false);
                        c.c(true);
                        break;
                    default:
                        c.b(false);
                        c.c(false);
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
            if (b.o() == null) {
                return;
            }
            Activity activity = b.o();
            a displayInfo = new a(activity);
            // This relies on a() having set c and d before posting.
            c.j(displayInfo.i());
            c.d(displayInfo.k());
            c.e(displayInfo.d());
            c.f(displayInfo.f());
            c.a(displayInfo.a());
            boolean hasNavigationBar = l.k(activity);
            c.h(hasNavigationBar);
            // e caches the l.d result, so c.g runs only until a nonzero value is found. A result
            // of 0 is fetched again on the next run.
            if (hasNavigationBar && e == 0) {
                e = l.d(activity);
                c.g(e);
            }
            d.a(c);
        }
    }
}
