// Stand-in for BaseRecyclerViewAdapterHelper's databinding mapper: it maps no layouts.
package com.chad.library;

import androidx.databinding.d_2;

public class DataBinderMapperImpl extends d_2 {
}
