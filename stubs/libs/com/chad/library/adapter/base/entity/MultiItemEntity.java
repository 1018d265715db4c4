// Stand-in for BaseRecyclerViewAdapterHelper (not served by the registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this item; BaseMultiItemQuickAdapter picks its layout by it. */
    int getItemType();
}
