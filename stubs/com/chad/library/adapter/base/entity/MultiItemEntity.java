// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) MultiItemEntity; own code.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
