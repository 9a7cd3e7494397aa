/*
 * Drives BarManagerFragment against a real FragmentActivity. The bar it builds for the host is
 * reused, set again on resume and told of orientation changes. It is dropped when the fragment is
 * removed, so the next get builds a fresh one.
 */
package com.gyf.immersionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarManagerFragmentTest {

    @Test
    public void theFragmentBuildsTheBarForItsHostAndPassesItsLifecycleOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BarManagerFragment fragment = new BarManagerFragment();
        ImmersionBar bar = fragment.get(host);
        assertSame(host, bar.getActivity());
        // Once a bar is built, get returns that same bar whatever object is passed.
        assertSame(bar, fragment.get(new Object()));

        List<Boolean> portrait = new ArrayList<>();
        bar.setOnBarListener(properties -> portrait.add(properties.isPortrait())).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        View decor = host.getWindow().getDecorView();
        // Clearing the flags here shows that what the next assertion finds was set again by the
        // fragment.
        decor.setSystemUiVisibility(0);
        host.getSupportFragmentManager().beginTransaction().add(fragment, "bar").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // On resume the bar is set again.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        Configuration landscape = new Configuration(host.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The fragment is told of the change directly, not through a recreated activity.
        fragment.onConfigurationChanged(landscape);
        shadowOf(Looper.getMainLooper()).idle();
        // One report while portrait and one after the landscape change, in that order.
        assertEquals(List.of(true, false), portrait);

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removal tears the bar down; get then builds another one.
        assertFalse(bar.initialized());
        ImmersionBar next = fragment.get(host);
        assertNotNull(next);
        assertNotSame(bar, next);
    }
}
