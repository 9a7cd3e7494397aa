// Stand-in for the merged mapper that the databinding compiler generates into the app: the app's
// mapper first, then every mapper it depends on; the first answer wins.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataBinderMapperImpl extends d_2 {
    private final Set<Class<?>> added = new HashSet<>();
    private final List<d_2> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.altavo.pingce.DataBinderMapperImpl());
    }

    private void addMapper(d_2 mapper) {
        if (added.add(mapper.getClass())) {
            mappers.add(mapper);
            for (d_2 dependency : mapper.a()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
        for (d_2 mapper : mappers) {
            ViewDataBinding binding = mapper.b(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int d(String tag) {
        for (d_2 mapper : mappers) {
            int layoutId = mapper.d(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
