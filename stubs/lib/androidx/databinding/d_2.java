// Stand-in for the androidx databinding runtime's DataBinderMapper, under the name the app's mapper
// extends: a() = collectDependencies, b()/c() = getDataBinder, d() = getLayoutId.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class d_2 {

    /** The mappers of the modules this one depends on. */
    public List<d_2> a() {
        return Collections.emptyList();
    }

    /** The binding for a layout with one root, or null for a layout this mapper does not know. */
    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /** The binding for a layout with several roots, or null. */
    public ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_main_0", or 0. */
    public int d(String tag) {
        return 0;
    }
}
