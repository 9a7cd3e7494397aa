// Stand-in for the androidx databinding runtime's DataBinderMapper, which the app's mapper extends.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** The binding for a layout with one root, or null for a layout this mapper does not know. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /** The binding for a layout with several roots, or null. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_main_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }
}
