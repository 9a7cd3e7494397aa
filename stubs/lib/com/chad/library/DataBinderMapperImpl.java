// Stand-in for BaseRecyclerViewAdapterHelper's databinding mapper: it maps no layouts.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
