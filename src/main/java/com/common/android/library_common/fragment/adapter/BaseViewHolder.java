/*
 * bindData runs for new and recycled rows alike, so it must set every view for the given item.
 */
package com.common.android.library_common.fragment.adapter;

/**
 * The views of one BaseListAdapter row, bound by ButterKnife; bindData fills them for an item.
 */
public abstract class BaseViewHolder<T> {

    public abstract void bindData(int position, T data);
}
