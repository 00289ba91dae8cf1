/*
 * Shows BN_NameBase records in a RecyclerView, one item_name_base_1 row per record. Callers load
 * data with appendItems or replaceItems, which update a list the adapter creates and keep the view
 * in step through change notifications. onBindViewHolder copies a record's fields into the row's
 * text views. Row clicks reach the listener given at construction through NameBaseTab1ViewHolder.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldara.create.R;
import com.veldara.create.bean.order.BN_NameBase;
import com.veldara.create.customview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NameBaseTab1RecycleAdapter extends RecyclerView.Adapter<NameBaseTab1ViewHolder> {
    private Context context;

    /**
     * Created empty by the constructor and never reassigned, so it is never null. getItems hands
     * out this live list, and any edits made through it send no notifications.
     */
    private List<BN_NameBase> items;

    private OnItemClickListener listener;

    private String label;

    public NameBaseTab1RecycleAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Adds the batch to the end of the list. A ranged insert is announced only when rows already
     * existed and the batch is non-empty: 10 existing rows plus 5 new ones gives
     * notifyItemRangeInserted(10, 5). A first load or an empty batch causes a full refresh
     * instead. A null argument throws at items.size().
     */
    public void appendItems(List<BN_NameBase> items) {
        int positionStart = this.items.size();

        int itemCount = items.size();
        this.items.addAll(items);

        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing first makes appendItems see a start position of 0, so a replace always ends in a
     * full refresh.
     */
    public void replaceItems(List<BN_NameBase> items) {
        this.items.clear();
        appendItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public NameBaseTab1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_base_1, parent, false);
        return new NameBaseTab1ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(NameBaseTab1ViewHolder holder, int position) {
        holder.position = position ;
        BN_NameBase nameBase = items.get(position);

        holder.nameView.setText(nameBase.getHan());
        holder.wuxingView.setText(nameBase.getFive());
        // The stroke column shows getFan() followed by the stroke count in brackets. For example,
        // "X" with 12 strokes is shown as "X(12)".
        holder.bihuaView.setText(nameBase.getFan() + "(" + nameBase.getStroke() + ")");
        holder.pinyinView.setText(nameBase.getPinyin());
        holder.zonglunView.setText(nameBase.getInterpretation());
        holder.jixiongView.setText(nameBase.getJi());
    }


    public List<BN_NameBase> getItems() {
        return items;
    }
}
