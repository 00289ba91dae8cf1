/*
 * getView inflates getLayoutId() only when the list offers no recycled row. A new row gets a
 * holder from createViewHolder, bound to the row's views and stored as its tag, and a recycled row
 * reuses that holder. Either way bindData fills the row for the current item, so the holder must
 * reset every view it touches.
 */
package com.common.android.library_common.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter over one row layout: each new row gets a holder (bound by ButterKnife, kept as the
 * row's tag) that fills it for its item.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder<T> createViewHolder(Context context);

    /** Shows list (null shows nothing); the adapter keeps that list. */
    public void setData(List<T> list) {
        // No copy is taken: changes the caller later makes to list show after the next
        // notifyDataSetChanged.
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = createViewHolder(context);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // Every row this adapter built carries its holder as its tag, so the cast holds for
            // the rows it gets back.
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bindData(position, getItem(position));
        return convertView;
    }
}
