// Stand-in for the databinding base adapters' mapper: it maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.d_2;

public class DataBinderMapperImpl extends d_2 {
}
