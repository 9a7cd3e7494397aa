// Stand-in for BaseRecyclerViewAdapterHelper's JSectionEntity: an item that is a section header or a normal row.
package com.chad.library.adapter.base.entity;

public abstract class JSectionEntity {

    public abstract boolean isHeader();
}
